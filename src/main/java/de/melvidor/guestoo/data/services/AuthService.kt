/*
 * Handles Guestoo authentication and session state by combining the REST service with values kept
 * in MySharedPreferences. Token and app-account loads are wrapped in NetworkBoundResource objects
 * that look at a local source first and ask to fetch only when that source has nothing, and
 * callers get the result as LiveData of Resource. The saved GuestooLogin holds the login email,
 * account, auth token and server URL together. createGuestoLogin copies whatever token is
 * currently in preferences, so authenticate should have saved one first. refreshLoginToken and
 * checkInGuest call Retrofit's blocking execute(), so they have to run off the Android main
 * thread.
 */
package de.melvidor.guestoo.data.services

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.example.github.api.ApiResponse

import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.data.models.GuestooAccount
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.models.GuestooAuthToken
import de.melvidor.guestoo.data.models.GuestooLogin
import de.melvidor.guestoo.di.annotations.ApplicationScope
import de.melvidor.guestoo.util.AbsentLiveData
import de.melvidor.guestoo.views.login.Constants

import javax.inject.Inject

@ApplicationScope
class AuthService @Inject constructor(appExecutors: AppExecutors,
                                      guestooService: RestGuestooService,
                                      mySharedPreferences: MySharedPreferences
) {

    private val appExecutors: AppExecutors = appExecutors
    private val guestooService: RestGuestooService = guestooService
    private val mySharedPreferences: MySharedPreferences = mySharedPreferences


    fun authenticate(username: String, password: String, tfaCode: String? = null): LiveData<Resource<GuestooAuthToken>> {

        // If a token is already in preferences, shouldFetch returns false and createAuthToken is
        // not called. A token fetched from the service is persisted through saveCallResult.
        return object : NetworkBoundResource<GuestooAuthToken, GuestooAuthToken>(appExecutors) {
            override fun saveCallResult(item: GuestooAuthToken) {
                mySharedPreferences.saveGuestooAuthToken(item)
            }

            @MainThread
            override fun shouldFetch(data: GuestooAuthToken?): Boolean {
                return (data == null)
            }

            @MainThread
            override fun loadFromDb(): LiveData<GuestooAuthToken> {
                val result = MutableLiveData<GuestooAuthToken>()

                val token = mySharedPreferences.getGuestooAuthToken()
                if (token != null) {
                    result.value = token
                } else {
                    return AbsentLiveData.create<GuestooAuthToken>()
                }

                return result;
            }

            @MainThread
            override fun createCall()
                    : LiveData<ApiResponse<GuestooAuthToken>> =
                    guestooService.createAuthToken(username,password,tfaCode)
        }.asLiveData()
    }

    /**
     *  Refreshes the login token by using the refresh token of the current received refresh token
     *  @return     true if the token was successfully refreshed & the guestoo login properties
     *              were saved
     */
    fun refreshLoginToken ():Boolean {

        // A refresh needs both a saved login and a refresh token inside it. If either is missing,
        // the method returns false without making a request.
        val guestooSession = mySharedPreferences.getGuestooLogin();
        val currentToken = guestooSession?.authToken?.refreshToken;

        if (guestooSession != null && currentToken != null) {
           val result = guestooService.refreshLoginToken(currentToken).execute()

            if (result.isSuccessful) {
                // Only the token in the session is replaced; the email, account and URL stay as
                // they were saved.
                guestooSession.authToken = result.body();
                mySharedPreferences.saveGuestooLogin(guestooSession)
                return true;
            }
        }

        return false;
    }

    /**
     *  Loads apps & organisation from guestoo api.
     *
     *  @return      live data resource with the apps & organisations
     */
    fun loadAppAccounts(data: GuestooAuthToken): LiveData<Resource<GuestooAppAccounts>>  {

        return object : NetworkBoundResource<GuestooAppAccounts, GuestooAppAccounts>(appExecutors) {

            /**
             * This cache belongs to this one resource object and starts null. loadFromDb therefore
             * reports no data at first and shouldFetch asks for the network. Nothing here writes
             * the accounts to preferences, so each call to loadAppAccounts starts empty.
             */
            var guestooAppAccounts:GuestooAppAccounts? = null;


            override fun saveCallResult(item: GuestooAppAccounts) {
                this.guestooAppAccounts = item;
            }

            @MainThread
            override fun shouldFetch(data: GuestooAppAccounts?): Boolean {
                return (data == null)
            }

            @MainThread
            override fun loadFromDb(): LiveData<GuestooAppAccounts> {
                val result = MutableLiveData<GuestooAppAccounts>()

                this.guestooAppAccounts?.let {
                    result.value = it;
                } ?: run {
                    return AbsentLiveData.create<GuestooAppAccounts>()
                }

                return result;
            }

            @MainThread
            override fun createCall()
                    : LiveData<ApiResponse<GuestooAppAccounts>> =
                    guestooService.getAppAccounts("Bearer ${data.accessToken}")
        }.asLiveData()
    }

    fun createGuestoLogin (guestooAccount: GuestooAccount, loginEmail:String) {

        val login = GuestooLogin().apply {
            this.loginEmail = loginEmail;
            this.account = guestooAccount;
            // The token is read from preferences here, not passed in, so it is whatever
            // authenticate or refreshLoginToken saved last.
            this.authToken = mySharedPreferences.getGuestooAuthToken();
            val serverUrl = mySharedPreferences.get(Constants.PREFERNECE_SERVER_URL,"").toString();
            // If the server URL preference is unset or empty, the login falls back to the default
            // service address.
            this.url = if (serverUrl.isEmpty()) "https://app.service.example/" else serverUrl;
        }

        mySharedPreferences.saveGuestooLogin(login)
    }

    fun logout(){
        // Logging out overwrites the two preference keys with empty strings rather than removing
        // them.
        mySharedPreferences.set("token","");
        mySharedPreferences.set("guestooLogin","");
    }

    fun checkInGuest (guestId:String?): retrofit2.Response<Void> {
        // A null id is sent as an empty string. The raw Retrofit response is returned, and the
        // caller checks whether it succeeded.
        return guestooService
                .checkInGuest(guestId ?: "")
                .execute();
    }

    fun updateGuestoLogin(guestooAccount: GuestooAccount) {
        val guestooLogin = mySharedPreferences.getGuestooLogin();

        // If no login is saved, nothing happens. Otherwise only the account is swapped and the
        // login is written back.
        guestooLogin?.let {
            guestooLogin.account = guestooAccount;
            mySharedPreferences.saveGuestooLogin(guestooLogin);
        }


    }



}
