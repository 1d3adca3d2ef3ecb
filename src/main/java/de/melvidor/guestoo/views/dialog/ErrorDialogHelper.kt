/*
 * Error dialog helper that sets the inflated dialog_error_view as the builder's view.
 */
package de.melvidor.guestoo.views.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import de.melvidor.guestoo.R

class ErrorDialogHelper (context: Context): BaseDialogHelper() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_error_view, null)
    }

    /**
     * Reading dialogView here forces inflation during construction, so dialogView must stay
     * declared above builder for its lazy delegate to exist.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context  ).setView(dialogView)




}
