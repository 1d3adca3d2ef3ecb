/*
 * Helper for a full-screen dialog built from dialog_web_view. Building the builder inflates the
 * layout, and a themed context applies full_screen_dialog. Views inside the layout are found
 * lazily from dialogView. A click on the close icon runs an optional callback and then dismisses
 * the dialog that create() stored.
 */
package de.melvidor.guestoo.views.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import de.melvidor.guestoo.R

class WebViewDialogHelper (context: Context): BaseDialogHelper() {
    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_web_view, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(
        ContextThemeWrapper(
            context,
            R.style.full_screen_dialog
        )).setView(dialogView)

    /**
     * Found on first access, after dialogView has been inflated.
     */
    val eText: TextInputEditText by lazy { dialogView.findViewById<TextInputEditText>(R.id.notes_etxt_view) }

    private val closeIcon by lazy { dialogView.findViewById<ImageView>(R.id.close_icon) }

    fun closeIconClickListener(func:(()->Unit)? = null) {
        setClickListenerToDialogIcon(closeIcon,func)
    }

    // Runs the optional callback, then dismisses the dialog
    private fun setClickListenerToDialogIcon(view: View, func:(()->Unit)?) {
        view.setOnClickListener {
            when {
                func != null -> func.invoke()
            }
            // The ?. skips dismissal when create() has not run and dialog is still null.
            dialog?.dismiss()
        }
    }



}
