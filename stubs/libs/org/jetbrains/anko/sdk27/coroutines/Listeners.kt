// Stand-in for Anko's coroutine click listener (Anko is not served): each click runs the handler
// as a coroutine, started at once on the clicking thread.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handlers may resume off the main thread, unlike Anko.
 */
fun View.onClick(handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v ->
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { handler(v) }
    }
}
