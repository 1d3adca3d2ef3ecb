package de.melvidor.guestoo.common

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Base of the app's activities: injected through dagger.android, with the view model factory and
 * the loader of a BaseViewModel.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {
    /**
     * DaggerAppCompatActivity fills this in onCreate, so reading it before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelProviderFactory

    fun observeLoader(viewModel: BaseViewModel, progressBar: ProgressBar) {
        viewModel.loader.observe(this, Observer {
            // A null value counts as hidden.
            progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }
}
