/*
 * Adds a Dispatchers extension that builds a LimitedDispatcher capped at concurrency, plus an
 * empty helper.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// Intentionally does nothing.
fun noOp() {}

fun Dispatchers.newDispatcher(concurrency: Int, dispatcherName: String): CoroutineDispatcher = LimitedDispatcher(concurrency, dispatcherName)
