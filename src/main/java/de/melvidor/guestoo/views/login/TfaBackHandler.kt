package de.melvidor.guestoo.views.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler of the two-factor sheet's back text: closes the sheet.
 */
class TfaBackHandler(private val dialog: BottomSheetDialog) : suspend CoroutineScope.(View?) -> Unit {
    /**
     * This has the type of Anko's onClick handler, so it can be passed to onClick directly.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        dialog.dismiss()
    }
}
