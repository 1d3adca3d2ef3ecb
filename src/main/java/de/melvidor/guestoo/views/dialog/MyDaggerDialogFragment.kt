/*
 * A base class for dialogs with @Inject fields, such as MyFullscreenDialogFragment. Dagger fills
 * them in onAttach, and the injected child injector serves fragments nested inside the dialog.
 */
package de.melvidor.guestoo.views.dialog

import android.app.Fragment
import android.content.Context
import androidx.appcompat.app.AppCompatDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasFragmentInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A dialog fragment whose fields dagger.android injects when it is attached.
 */
open class MyDaggerDialogFragment : AppCompatDialogFragment(), HasFragmentInjector {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so injected fields are ready from onCreate on.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun fragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector
}
