/*
 * Builds a WebViewDialogHelper, applies the caller's block to it, and returns the dialog from
 * create() without showing it.
 */
package de.melvidor.guestoo.views.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Activity.showWebViewDialog(func:(WebViewDialogHelper.() -> Unit)):AlertDialog {
    return WebViewDialogHelper(this).apply { func.invoke(this) }.create()
}

fun Fragment.showWebViewDialog(func: (WebViewDialogHelper.() -> Unit)):AlertDialog {
    // context!! throws when the fragment has no context attached.
    return WebViewDialogHelper(this.context!!).apply { func.invoke(this) }.create()
}
