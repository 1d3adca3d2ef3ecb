/*
 * Shows the events list in the base web view, can move it to a check-in page for a given id, and
 * goes back to the list on reload.
 */
package de.melvidor.guestoo.views.main.fragment

import android.os.Bundle
import android.view.View
import de.melvidor.guestoo.R
import de.melvidor.guestoo.views.main.base.BaseWebFragment

class EventsWebFragment : BaseWebFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWebView("events/list/appLogin")

    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragement_dashboard
    }

    override fun reloadContent() {
        loadWebSite("events/list/appLogin")
    }

    /**
     * For example, id 42 loads checkin/42.
     */
    fun goToCheckIn(id: String) {
        loadWebSite("checkin/${id}")
    }
}
