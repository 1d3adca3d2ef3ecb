/*
 * Base for dialog helpers: a subclass supplies an inflated view and a configured
 * AlertDialog.Builder, callers set flags and listeners, then create() builds the dialog and keeps
 * it in dialog so it can be dismissed later.
 */
package de.melvidor.guestoo.views.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {

    var dialog: AlertDialog? = null

    var cancelable = true
    var isBackGroundTransparent = true
    fun create(): AlertDialog {
        dialog = builder.setCancelable(cancelable).create()
        if (isBackGroundTransparent)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog!!
    }

    abstract val dialogView: View

    abstract val builder: AlertDialog.Builder

    /**
     * Affects only dialogs built by a later create() call.
     */
    fun onCancelListener(func:()->Unit): AlertDialog.Builder {
        return builder.setOnCancelListener { func.invoke() }
    }

}
