/*
 * Builds a call's coroutine context from the engine's context, a new job whose parent is the given
 * job, and the call-context name, then links that new job to the calling coroutine's job.
 */
package app.http.client

import io.ktor.client.engine.HttpClientEngine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
suspend fun attachToUserJob(
    engine: HttpClientEngine,
    parent: Job?
): CoroutineContext {
    val engineContext = Job(parent)
    val callContext =
        engine
            .coroutineContext +
            engineContext +
            callContextKey

    // Cancel the call job together with the caller's job, and drop that link once the call job completes.
    val clientJob = coroutineContext[Job]
    if (clientJob != null) {
        // With onCancelling = true, the handler runs as soon as the caller starts cancelling, not
        // only after it completes.
        val cleanupHandler = clientJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) {
                engineContext.cancel(CancellationException(cause.message))
            }
        }
        engineContext.invokeOnCompletion { cleanupHandler.dispose() }
    }
    return callContext
}
