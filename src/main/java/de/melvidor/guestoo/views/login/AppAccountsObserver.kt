/*
 * Turns the result of an app-account request into login-screen behaviour. While loading it shows
 * the loader, on error it hides the loader and shows a long red toast, and on success it hides the
 * loader and then branches on the account count. A single account goes straight to the dashboard.
 * Several accounts fill a dialog whose prebuilt layout holds one pair of children per row: a line
 * view, then a text view. Tapping a row's text closes the dialog and opens the dashboard for that
 * account.
 */
package de.melvidor.guestoo.views.login

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.muddzdev.styleabletoast.StyleableToast
import de.melvidor.guestoo.R
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.services.Resource
import org.jetbrains.anko.sdk27.coroutines.onClick

class AppAccountsObserver (private  val activity: LoginActivity) : Observer<Resource<GuestooAppAccounts>> {
    override fun onChanged(appAccountResource: Resource<GuestooAppAccounts>?) {
        // A null resource gives a null status, which matches no branch, so nothing happens.
        when(appAccountResource?.status) {
            Resource.Status.SUCCESS -> {
                activity.mainViewModel.displayLoader(false)

                // An empty list passes this check but matches neither the dialog branch nor the
                // single-account branch, so only the loader is hidden.
                if (appAccountResource.data?.accounts != null) {
                    val accounts = appAccountResource.data.accounts

                    if (accounts != null) {
                        if(accounts.size > 1){

                            // Build Dialog for the agencies
                            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_app_accounts, null)
                            val appAccountsDialog = AlertDialog.Builder(activity).create()
                            appAccountsDialog.setView(dialogView)

                            // Build content of dialog
                            val accountsLayout = dialogView.findViewById<LinearLayout>(R.id.layoutAccounts)
                            // This counts the rows filled so far and picks the child indices for
                            // the next account.
                            var linePos = 0
                            accounts.forEach { account ->
                                val pos = if (linePos > 0) {
                                    linePos * 2
                                } else {
                                    linePos
                                }
                                // This skips only the current account, but linePos does not
                                // advance, so every later account is skipped too. Only as many
                                // accounts appear as the layout has prebuilt row pairs.
                                if (accountsLayout.childCount <= pos) {
                                    return@forEach
                                }

                                // Step 1 - show line
                                val line = accountsLayout.getChildAt(pos)
                                line.visibility = View.VISIBLE
                                // Step 2 - show text
                                val text = accountsLayout.getChildAt(if (linePos > 0) {
                                    linePos * 2 + 1
                                } else {
                                    linePos + 1
                                }) as TextView
                                text.visibility = View.VISIBLE
                                text.text = account.agencyName
                                // The counter advances only after a row is filled, so each account
                                // takes the next unused pair.
                                linePos++
                                text.onClick {
                                    appAccountsDialog.dismiss()
                                    activity.goToDashboard(account)
                                }
                            }

                            // find the cancel button
                            val abort = dialogView.findViewById<TextView>(R.id.abortAccounts)

                            // Add click event to cancel button
                            abort.onClick {
                                appAccountsDialog.dismiss()
                            }

                            // show appAccounts dialog to user
                            appAccountsDialog.show()
                        }else if (accounts.isNotEmpty()){
                            // With exactly one account there is nothing to choose, so no dialog is
                            // built.
                            activity.goToDashboard(accounts[0])
                        }
                    }
                }
            }

            Resource.Status.ERROR -> {
                activity.mainViewModel.displayLoader(false)
                StyleableToast.Builder(activity).length(Toast.LENGTH_LONG)
                    .text("Es ist ein fehler aufgetreten. Bitte versuchen sie es p\u00e4ter noch einmal")
                    .textColor(Color.WHITE).backgroundColor(Color.RED).show()
            }

            Resource.Status.LOADING -> {
                activity.mainViewModel.displayLoader(true)
            }
        }
    }
}
