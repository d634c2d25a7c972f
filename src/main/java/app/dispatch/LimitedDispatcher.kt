/*
 * Coroutine dispatcher that runs work on its own scheduler pool and caps how many tasks run at
 * once. Dispatching and the dispatch-needed check both go to a blocking view of the pool that is
 * limited to parallelism. Closing shuts the pool down only once.
 */
package app.dispatch

import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.scheduling.ExperimentalCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal class LimitedDispatcher(parallelism: Int, dispatcherName: String) : CoroutineDispatcher(), Closeable {
    /**
     * Core and maximum pool sizes both equal parallelism, so the pool never grows past it.
     */
    private val pool = ExperimentalCoroutineDispatcher(parallelism, parallelism, dispatcherName)
    private val dispatcher = pool.blocking(parallelism)

    /**
     * Holds 0 while open and 1 once closed, and changes only through closedUpdater, so only one
     * close call wins.
     */
    @Volatile
    private var _closed = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return dispatcher.isDispatchNeeded(context)
    }

    override fun close() {
        // Second and later calls fail the compare-and-set and return without closing the pool
        // again.
        if (!closedUpdater.compareAndSet(this, 0, 1)) return
        pool.close()
    }

    companion object {
        private val closedUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher::class.java, "_closed")
    }
}
