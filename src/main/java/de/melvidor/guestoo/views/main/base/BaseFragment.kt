/*
 * Serves as a base for Dagger-injected fragments, with field injection supplying the view-model
 * factory, preferences and auth service. onCreateView inflates whatever layout getFragmentLayout
 * returns, and subclasses override that method and reloadContent. Subscriptions added to
 * compositeDisposable are cleared in onDestroy. The reObserve extension detaches an observer
 * before attaching it again, so the same observer instance is not registered twice.
 */
package de.melvidor.guestoo.views.main.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import de.melvidor.guestoo.R
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.data.services.AuthService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class BaseFragment: DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mySharedPreferences: MySharedPreferences

    @Inject
    lateinit var authService: AuthService

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getFragmentLayout(), container,false)
    }

    open fun getFragmentLayout() = R.layout.base_fragment

    open fun reloadContent() {

    }
}

fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) {
    removeObserver(observer)
    observe(owner, observer)
}
