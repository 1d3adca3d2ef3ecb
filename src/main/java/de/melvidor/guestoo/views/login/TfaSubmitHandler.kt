package de.melvidor.guestoo.views.login

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler of the two-factor sheet's submit button: closes the sheet and logs in again with
 * the entered code; the result reaches the observer's activity through the same AuthTokenObserver.
 */
class TfaSubmitHandler(
    private val observer: AuthTokenObserver,
    private val tfaInput: TextInputEditText?,
    private val dialog: BottomSheetDialog
) : suspend CoroutineScope.(View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        dialog.dismiss()
        // The sheet is dismissed first. login then runs again on the observer's activity with the
        // typed code, for example "123456".
        observer.activity.login(tfaInput?.text.toString())
    }
}
