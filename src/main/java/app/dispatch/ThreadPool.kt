package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers as y0_2

// Intentionally does nothing.
fun noOp() {}

/**
 * Each call builds a new pool, which stays open until closed.
 */
fun y0_2.newDispatcher(concurrency: Int, dispatcherName: String): CoroutineDispatcher = LimitedDispatcher(concurrency, dispatcherName)
