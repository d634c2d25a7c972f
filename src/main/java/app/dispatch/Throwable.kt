package app.dispatch

import java.util.concurrent.CancellationException

// Walks through CancellationException causes; falls back to the receiver on a self-cause or a missing cause.
internal fun Throwable.rootCause(): Throwable {
    var cause = this
    while (cause is CancellationException) {
        // A self-referencing cause would loop forever, so return the receiver instead.
        if (cause == cause.cause) return this
        cause = cause.cause ?: return this
    }
    return cause
}
