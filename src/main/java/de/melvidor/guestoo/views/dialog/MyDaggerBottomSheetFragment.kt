/*
 * A base class for bottom sheets with @Inject fields. AndroidSupportInjection fills those fields
 * from the app's component during onAttach. The injected child injector is then returned for
 * nested fragments.
 */
package de.melvidor.guestoo.views.dialog

import android.app.Fragment
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasFragmentInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A bottom sheet fragment whose fields dagger.android injects when it is attached.
 */
open class MyDaggerBottomSheetFragment : BottomSheetDialogFragment(), HasFragmentInjector {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the fields are set before any later lifecycle
        // step; subclasses must not read them earlier.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun fragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector
}
