package de.melvidor.guestoo.views.common

import androidx.lifecycle.ViewModelProvider
import de.melvidor.guestoo.views.dialog.MyFullscreenDialogFragment
import javax.inject.Inject

/**
 * Injected full-screen dialog fragment of the app's screens (FragmentBuilderModule binds it).
 */
class WebViewDialogFragment : MyFullscreenDialogFragment() {
    /**
     * MyDaggerDialogFragment injects this in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
