package app.http.client

import java.io.Closeable

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Returns null when not Closeable; otherwise Unit, even if close threw.
 */
internal fun CoroutineDispatcher.closeDispatcher(): Unit? = tryExecute()

// Closes the dispatcher if it is Closeable; any failure is ignored.
private fun CoroutineDispatcher.tryExecute(): Unit? = try {
    (this as? Closeable)?.close()
} catch (ignore: Throwable) {

}
