package de.melvidor.guestoo.common.network

import de.melvidor.guestoo.data.models.ErrorData

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds every subscription to the shared CompositeDisposable so the owner can cancel all requests
 * at once.
 */
abstract class ApiObserver<T : Any>(private val compositeDisposable: CompositeDisposable) :
    Observer<T> {
    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        // localizedMessage can be null for some throwables, while ErrorData.message is declared
        // non-null, so its default "" stands in.
        onError(ErrorData(message = e.localizedMessage ?: "", throwable = e))
    }

    /**
     * Completion is ignored; subclasses only see onSuccess and onError.
     */
    override fun onComplete() {
    }

    abstract fun onSuccess(data: T)
    abstract fun onError(e: ErrorData)
}
