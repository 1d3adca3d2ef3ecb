package de.melvidor.guestoo.views.dialog

import android.os.Bundle
import de.melvidor.guestoo.R

/**
 * An injected dialog fragment shown full screen, in the full_screen_dialog style.
 */
open class MyFullscreenDialogFragment : MyDaggerDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }
}
