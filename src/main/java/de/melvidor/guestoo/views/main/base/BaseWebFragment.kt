package de.melvidor.guestoo.views.main.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import de.melvidor.guestoo.R
import de.melvidor.guestoo.views.login.LoginActivity

/**
 * A tab that shows pages of the stored login's server in its WebView (id webView), sent with the
 * login as GuestooLoginInterceptor sends it to the API. A page given here is loaded when the view
 * is created and again on reloadContent.
 */
open class BaseWebFragment(private val page: String? = null) : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView is valid here because the view has just been created.
        page?.let { setWebView(it) }
    }

    override fun reloadContent() {
        page?.let { loadWebSite(it) }
    }

    fun setWebView(path: String) {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.webViewClient = WebViewClient()
        loadWebSite(path)
    }

    fun loadWebSite(path: String) {
        // Without a stored login, nothing is loaded.
        val login = mySharedPreferences.getGuestooLogin() ?: return
        val headers = mapOf(
            "Authorization" to "Bearer " + login.authToken?.accessToken,
            "CPOrigin" to "app",
            "CPRefresh" to (login.authToken?.refreshToken ?: ""),
            "CPAccount" to (login.account?.id ?: "")
        )
        // The URL is login.url + path with no separator, so the stored url must end in '/'. After
        // the view is destroyed this does nothing.
        view?.findViewById<WebView>(R.id.webView)?.loadUrl(login.url + path, headers)
    }

    fun goToLogin() {
        authService.logout()
        startActivity(Intent(activity, LoginActivity::class.java))
        activity?.finish()
    }
}
