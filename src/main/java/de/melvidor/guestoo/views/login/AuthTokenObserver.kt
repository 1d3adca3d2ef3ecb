/*
 * Reacts to the result of a login token request. A successful token asks the view model for the
 * user's app accounts, and a success without data hides the loader and shows a red error toast. An
 * error whose message mentions "tfa_required" opens a bottom sheet for a one-time code. Any other
 * error reports wrong e-mail or password. The loading state turns the loader on.
 */
package de.melvidor.guestoo.views.login

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.muddzdev.styleabletoast.StyleableToast
import de.melvidor.guestoo.R
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.services.Resource
import org.jetbrains.anko.sdk27.coroutines.onClick

class AuthTokenObserver (val activity: LoginActivity) : Observer<Resource<GuestooAuthToken>> {
    override fun onChanged(it: Resource<GuestooAuthToken>?) {
        // A null resource matches no branch and is ignored.
        when(it?.status){
            Resource.Status.SUCCESS -> {
                if(it.data != null){
                    // The loader is left on here because the account request starts next.
                    activity.mainViewModel.getAppAccounts(it.data)
                }else{
                    activity.mainViewModel.displayLoader(false)
                    StyleableToast.Builder(activity).length(Toast.LENGTH_LONG)
                        .text("Es ist ein fehler aufgetreten. Bitte versuchen sie es p\u00e4ter noch einmal")
                        .textColor(Color.WHITE).backgroundColor(Color.RED).show()
                }
            }
            Resource.Status.ERROR -> {
                activity.mainViewModel.displayLoader(false)
                // The code matches the message by substring, so any message containing the marker
                // triggers the code prompt.
                if(it.message != null && it.message.contains("tfa_required")){
                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(R.layout.bottom_sheet_dialog)
                    // Lookups on the dialog may return null, so the listeners below are attached
                    // with safe calls and the input is passed along as nullable.
                    val tfaBack = dialog.findViewById<TextView>(R.id.otpTokenBack)
                    val tfaSubmit = dialog.findViewById<Button>(R.id.otpTokenBtn)
                    val tfaInput = dialog.findViewById<TextInputEditText>(R.id.otpToken)

                    // The back and submit handlers each receive the dialog.
                    tfaBack?.onClick(handler = TfaBackHandler(dialog))

                    // The submit handler also receives this observer and the input field.
                    tfaSubmit?.onClick(handler = TfaSubmitHandler(this, tfaInput, dialog))

                    dialog.show()

                }else{
                    // Every other error, including one with a null message, is reported as wrong
                    // credentials.
                    StyleableToast.Builder(activity).length(Toast.LENGTH_LONG)
                        .text("Die angegebene E-Mail oder das Passwort sind falsch. Bitte korrigiere die Eingabe.")
                        .textColor(Color.WHITE).backgroundColor(Color.RED).show()
                }
            }
            Resource.Status.LOADING -> {
                activity.mainViewModel.displayLoader(true)
            }
        }
    }
}
