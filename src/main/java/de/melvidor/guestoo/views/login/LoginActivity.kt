/*
 * The login screen. The typed e-mail, password and optional server URL go to LoginViewModel. Its
 * token and account LiveData are watched by AuthTokenObserver and AppAccountsObserver.
 * TfaSubmitHandler reaches login again through the observer's activity to resend with a two-factor
 * code. goToDashboard stores the account's login and replaces this screen with MainActivity.
 */
package de.melvidor.guestoo.views.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import de.melvidor.guestoo.R
import de.melvidor.guestoo.common.BaseActivity
import de.melvidor.guestoo.data.models.GuestooAccount
import de.melvidor.guestoo.views.main.MainActivity
import org.jetbrains.anko.sdk27.coroutines.onClick

class LoginActivity : BaseActivity() {
    lateinit var mainViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // ViewModelProvider returns the same LoginViewModel after recreation, so pending results
        // survive rotation.
        mainViewModel = ViewModelProvider(this, getViewModelFactory())[LoginViewModel::class.java]
        observeLoader(mainViewModel, findViewById(R.id.loaderView))

        // The observers stop with this activity's lifecycle and keep a reference to it.
        mainViewModel.guestoAuthToken.observe(this, AuthTokenObserver(this))
        mainViewModel.guestoAppAccounts.observe(this, AppAccountsObserver(this))

        findViewById<View>(R.id.btnLogin).onClick { login() }
    }

    /**
     * Logs in with the entered e-mail and password, against the entered server if there is one.
     */
    fun login(tfaCode: String? = null) {
        val serverUrl = text(R.id.loginServerUrl)
        // An empty server field picks login, the only path that sends tfaCode; a filled one calls
        // loginServer without it.
        if (serverUrl.isEmpty()) {
            mainViewModel.login(text(R.id.loginEmail), text(R.id.loginPassword), tfaCode)
        } else {
            mainViewModel.loginServer(text(R.id.loginEmail), text(R.id.loginPassword), serverUrl)
        }
    }

    fun goToDashboard(account: GuestooAccount) {
        // The e-mail is read from the field again, so the field must still hold the one used to
        // log in.
        mainViewModel.saveGuestoLogin(account, text(R.id.loginEmail))
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Throws if the id is not an EditText in activity_login.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()
}
