/*
 * Drives login through LiveData. login or loginServer records the server URL preference and pushes
 * credentials into _loginData, whose switchMap starts an authenticate request that guestoAuthToken
 * exposes. getAppAccounts feeds a token into _loadAppAccounts in the same way, and
 * guestoAppAccounts exposes the loadAppAccounts result. Each new input replaces the previous
 * source, so observers see only the newest request's result. Nothing runs until the exposed
 * LiveData is observed.
 */
package de.melvidor.guestoo.views.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import de.melvidor.guestoo.common.BaseViewModel
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.data.models.GuestooAccount
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.services.AuthService
import de.melvidor.guestoo.data.services.Resource
import de.melvidor.guestoo.util.AbsentLiveData
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val authService: AuthService) : BaseViewModel() {

    /**
     * Field-injected, so calling login or loginServer before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mySharedPreferences: MySharedPreferences

    private val _loginData = MutableLiveData<Triple<String, String, String?>>()

    val guestoAuthToken: LiveData<Resource<GuestooAuthToken>> = Transformations.switchMap(_loginData) { triple ->
        if (triple == null) {
            AbsentLiveData.create()
        } else {
            authService.authenticate(
                triple.first,
                triple.second,
                triple.third
            )
        }
    }

    private val _loadAppAccounts = MutableLiveData<GuestooAuthToken>()
    val guestoAppAccounts: LiveData<Resource<GuestooAppAccounts>> = Transformations.switchMap(_loadAppAccounts) { guestooAuthToken ->
        authService.loadAppAccounts(guestooAuthToken)
    }


    fun login(username: String, password: String, tfa: String? = null) {
        // The stored URL is cleared before the login data changes, so it is already null when the
        // switchMap calls authenticate.
        mySharedPreferences.set(Constants.PREFERNECE_SERVER_URL, null)
        updateLoginData(username, password, tfa)
    }

    fun loginServer(username: String, password: String, serverUrl: String) {
        mySharedPreferences.set(Constants.PREFERNECE_SERVER_URL, serverUrl)
        updateLoginData(username, password, null)
    }

    private fun updateLoginData(username: String, password: String, tfa: String? = null) {
        _loginData.value = Triple(username, password, tfa)
    }

    fun getAppAccounts(token: GuestooAuthToken) {
        _loadAppAccounts.value = token
    }

    fun saveGuestoLogin(guestooAccount: GuestooAccount, loginEmail:String) {
        authService.createGuestoLogin(guestooAccount, loginEmail)
    }
}
