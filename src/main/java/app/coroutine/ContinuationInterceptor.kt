/*
 * Declares a context element that wraps continuations to intercept their resumptions, registered
 * under its companion Key. Its get and minusKey overrides also accept polymorphic keys built on
 * AbstractCoroutineContextKey. Such a key matches when it is a sub-key of this element's key and
 * its cast accepts this element.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a continuation that wraps the provided [continuation], thereby intercepting
     * its resumptions.
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Releases a continuation that was returned by [interceptContinuation].
     */
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * Example: a polymorphic key rooted at ContinuationInterceptor.Key returns this only if
     * tryCast succeeds, and any other plain key returns null.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        if (key is AbstractCoroutineContextKey<*, *>)
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>)
            // Removal also requires the cast to succeed; otherwise the element stays in the
            // context.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
