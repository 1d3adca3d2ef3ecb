package de.melvidor.guestoo.data.services

import android.os.Handler
import android.os.Looper
import de.melvidor.guestoo.di.annotations.ApplicationScope
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Threads of the app: diskIO for storing results, mainThread for LiveData updates.
 */
@ApplicationScope
class AppExecutors @Inject constructor() {
    /**
     * A single thread runs saves one at a time, in the order they were submitted.
     */
    val diskIO: Executor = Executors.newSingleThreadExecutor()

    /**
     * Each task gets a new Handler, and all of them post to the main looper.
     */
    val mainThread: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
