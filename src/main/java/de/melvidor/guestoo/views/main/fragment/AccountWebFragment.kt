/*
 * Shows the account web page and, when the view model reports more than one app account, reveals a
 * button that opens a dialog for switching between them. onViewCreated gets the activity-scoped
 * MainViewModel, requests the accounts with the stored auth token and shows the switch button from
 * the observer. The dialog reads the view model's current accounts, fills the rows already present
 * in its layout and passes the chosen account to updateGuestoLogin.
 */
package de.melvidor.guestoo.views.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.melvidor.guestoo.R
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.services.Resource
import de.melvidor.guestoo.views.main.MainViewModel
import de.melvidor.guestoo.views.main.base.BaseWebFragment
import org.jetbrains.anko.sdk27.coroutines.onClick

class AccountWebFragment : BaseWebFragment() {

    /**
     * Assigned only inside the activity block below, yet the change-agent click handler reads it,
     * so that block must have run before the button is tapped.
     */
    lateinit var mainViewModel: MainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            mainViewModel = ViewModelProvider(
                it,
                viewModelFactory
            ).get(MainViewModel::class.java)

            // Without a stored login or auth token no request is made here, so this call delivers
            // no accounts to the observer below.
            mySharedPreferences.getGuestooLogin()?.let { login ->
                login.authToken?.let {authToken ->
                    mainViewModel.getAppAccounts(authToken)
                }
            }

            mainViewModel.guestoAppAccounts.observe(viewLifecycleOwner, object :
                Observer<Resource<GuestooAppAccounts>> {
                override fun onChanged(resource: Resource<GuestooAppAccounts>) {
                    if (resource.status == Resource.Status.SUCCESS) {
                        // Missing data or a missing list counts as zero, and a single account
                        // leaves the button's visibility untouched.
                        if (resource.data?.accounts?.size ?: 0 > 1){
                            val btnChangeAgent = requireView().findViewById<TextView>(R.id.btnChangeAgent)
                            btnChangeAgent.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }

        val btnChangeAgent = requireView().findViewById<TextView>(R.id.btnChangeAgent)
        btnChangeAgent.onClick {
            // Uses whatever value the view model holds at tap time; before any data has arrived
            // the tap does nothing.
            mainViewModel.guestoAppAccounts.value?.data?.accounts?.let { accounts ->
                val accountDialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_app_accounts, null)

                val accountDialog = androidx.appcompat.app.AlertDialog.Builder(context!!).create()
                accountDialog.setView(accountDialogView)

                val layoutAccounts = accountDialogView.findViewById<LinearLayout>(R.id.layoutAccounts)

                // Each account uses a pair of children: a view at 2 * index and its TextView right after it
                for ((c, account) in accounts.withIndex()) {
                    var newIndex = c
                    if (c > 0) {
                        newIndex = (c * 2)
                    }
                    // Accounts beyond the layout's prepared rows are skipped: with 6 children, the
                    // account at index 3 maps to child 6, so the loop stops there.
                    if (layoutAccounts.childCount <= newIndex) {
                        break
                    }

                    val btnView = layoutAccounts.getChildAt(newIndex)
                    btnView.visibility = View.VISIBLE

                    newIndex = if (c > 0) {
                        (c * 2) + 1
                    } else {
                        c + 1
                    }
                    val btnAgency = layoutAccounts.getChildAt(newIndex) as TextView
                    btnAgency.visibility = View.VISIBLE
                    btnAgency.text = account.agencyName

                    btnAgency.onClick {
                        // Dismisses the dialog before handing the picked account to the view
                        // model.
                        accountDialog.dismiss()
                        mainViewModel.updateGuestoLogin(account)
                    }
                }

                val abortAccounts = accountDialogView.findViewById<TextView>(R.id.abortAccounts)
                abortAccounts.onClick {
                    accountDialog.dismiss()
                }

                accountDialog.show()
            }
        }

        val btnLogout = requireView().findViewById<TextView>(R.id.btnLogout)
        btnLogout.onClick {
            goToLogin()
        }

        // The page path is the same one reloadContent loads, so a reload returns to this page.
        setWebView("account/appLogin")
    }

    override fun reloadContent() {
        loadWebSite("account/appLogin")
    }

    override fun getFragmentLayout(): Int = R.layout.fragement_account
}
