package de.melvidor.guestoo.views.common

import androidx.lifecycle.ViewModelProvider
import de.melvidor.guestoo.views.dialog.MyDaggerDialogFragment
import javax.inject.Inject

/**
 * Injected dialog fragment of the app's screens (FragmentBuilderModule binds it).
 */
class WebViewDialogFragment : MyDaggerDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
