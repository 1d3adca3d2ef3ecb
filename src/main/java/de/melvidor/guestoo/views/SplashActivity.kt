/*
 * Routes at launch without a layout. It reads the stored login once, starts LoginActivity or
 * MainActivity, and finishes so that back doesn't return here.
 */
package de.melvidor.guestoo.views

import android.content.Intent
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.views.login.LoginActivity
import de.melvidor.guestoo.views.main.MainActivity
import javax.inject.Inject

/**
 * The launcher: a stored login opens the main screen, none the login screen.
 */
class SplashActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var mySharedPreferences: MySharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a null login leads to the login screen; a stored login's tokens are not checked
        // here.
        val next = if (mySharedPreferences.getGuestooLogin() == null) LoginActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
