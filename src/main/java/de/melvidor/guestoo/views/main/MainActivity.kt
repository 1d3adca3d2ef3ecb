/*
 * Hosts five tab screens as fragments that all sit in one layout at once, and switches between
 * them by changing view visibility instead of replacing fragments. A bottom navigation listener
 * hides the other four fragment views, shows the chosen one, and reloads its content when the same
 * tab is picked twice in a row. The view model drives navigation from outside through observed
 * values that jump to the events tab, pass a check-in value to the events fragment, or reload
 * every tab. The view model must exist before the loader and these observers are attached in
 * onCreate.
 */
package de.melvidor.guestoo.views.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.melvidor.guestoo.R
import de.melvidor.guestoo.common.BaseActivity
import de.melvidor.guestoo.views.main.base.BaseFragment
import de.melvidor.guestoo.views.main.fragment.CheckinScanFragment
import de.melvidor.guestoo.views.main.fragment.EventsWebFragment

class MainActivity : BaseActivity() {
    lateinit var mainViewModel: MainViewModel
    /**
     * Remembers the last selected tab id so a repeat selection can be detected. It starts at the
     * dashboard because that is the only tab left visible at startup, so selecting the dashboard
     * first reloads it.
     */
    var lastClickeItemID: Int = R.id.menuDashboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mainViewModel = ViewModelProvider(this, getViewModelFactory())[MainViewModel::class.java]

        val loaderView = findViewById<ProgressBar>(R.id.loaderView)
        observeLoader(mainViewModel, loaderView)

        // Only the dashboard stays visible at startup. The !! means all four fragments must
        // already exist in the inflated layout, while a fragment whose view is null is simply
        // skipped by hideViews.
        hideViews(supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.view,
                supportFragmentManager.findFragmentById(R.id.accountFragment)!!.view,
                supportFragmentManager.findFragmentById(R.id.checkinScanFragment)!!.view,
                supportFragmentManager.findFragmentById(R.id.moreFragment)!!.view)

        val nav: BottomNavigationView = findViewById(R.id.navigation)
        nav.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Defaults to the dashboard, so the menuDashboard branch and any unmatched item id
                // end up showing the dashboard.
                var detailView = supportFragmentManager.findFragmentById(R.id.dashboardFragment)
                when (item.itemId) {
                    R.id.menuDashboard -> {
                        hideViews(supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.accountFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.checkinScanFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.moreFragment)!!.view)
                    }
                    R.id.menuEvents -> {
                        detailView = supportFragmentManager.findFragmentById(R.id.eventsFragment)

                        hideViews(supportFragmentManager.findFragmentById(R.id.dashboardFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.accountFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.checkinScanFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.moreFragment)!!.view)
                    }
                    R.id.menuAccount -> {
                        detailView = supportFragmentManager.findFragmentById(R.id.accountFragment)

                        hideViews(supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.dashboardFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.checkinScanFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.moreFragment)!!.view)
                    }
                    // Besides the visibility switch, the check-in fragment is told it was
                    // selected. The cast requires that fragment to be a CheckinScanFragment.
                    R.id.menuCheckin -> {
                        detailView = supportFragmentManager.findFragmentById(R.id.checkinScanFragment)

                        hideViews(supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.accountFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.dashboardFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.moreFragment)!!.view)

                        (supportFragmentManager.findFragmentById(R.id.checkinScanFragment) as CheckinScanFragment).tabSelected()
                    }
                    R.id.menuMore -> {
                        detailView = supportFragmentManager.findFragmentById(R.id.moreFragment)

                        hideViews(supportFragmentManager.findFragmentById(R.id.eventsFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.accountFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.checkinScanFragment)!!.view,
                                supportFragmentManager.findFragmentById(R.id.dashboardFragment)!!.view)
                    }
                }

                // The safe call leaves a fragment without a created view unchanged rather than
                // failing.
                detailView!!.view?.visibility = View.VISIBLE

                // Selecting the already active tab again reloads its content
                if (lastClickeItemID == item.itemId)
                    (detailView as BaseFragment).reloadContent()

                // Updated only after the reload check, so that check compares against the
                // previously selected tab.
                lastClickeItemID = item.itemId

                // Returning true lets the navigation bar mark the item as selected.
                return true
            }
        })

        mainViewModel.goToEvent.observe(this, Observer {
            if (it) {
                // Setting selectedItemId goes through the listener above, so the same hide and
                // show steps run. If events is already the current tab, lastClickeItemID matches
                // and the events content is reloaded.
                nav.selectedItemId = R.id.menuEvents
            }
        })

        mainViewModel.goToCheckIn.observe(this, Observer {
            // Null or empty values are ignored. Otherwise the events tab is shown first and then
            // handed the value.
            if (it != null && it.isNotEmpty()) {
                nav.selectedItemId = R.id.menuEvents

                val eventsFragment = supportFragmentManager.findFragmentById(R.id.eventsFragment) as EventsWebFragment
                eventsFragment.goToCheckIn(it)
            }
        })

        // Unlike a tab reselect, this reloads all five fragments, including hidden ones.
        mainViewModel.reloadViews.observe(this, Observer {
            if (it) {
                reloadViews(supportFragmentManager.findFragmentById(R.id.eventsFragment),
                        supportFragmentManager.findFragmentById(R.id.accountFragment),
                        supportFragmentManager.findFragmentById(R.id.checkinScanFragment),
                        supportFragmentManager.findFragmentById(R.id.dashboardFragment),
                        supportFragmentManager.findFragmentById(R.id.moreFragment))
            }
        })
    }

    /**
     * GONE removes hidden views from layout as well as hiding them. Null entries are skipped.
     */
    private fun hideViews(vararg views: View?) {
        for (view in views) {
            view?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Each fragment passed in is cast to BaseFragment so reloadContent can be called on it.
     */
    private fun reloadViews(vararg views: Fragment?) {
        for (view in views) {
            (view as BaseFragment).reloadContent()
        }
    }
}
