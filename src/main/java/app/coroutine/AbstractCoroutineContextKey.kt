/*
 * Defines a polymorphic context key that matches itself or its root base key, and narrows elements
 * through a supplied cast.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    // A key built on another polymorphic key shares that key's top-most key
    private val topKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topKey else baseKey

    /**
     * A chain of polymorphic keys always resolves to the first non-polymorphic base key.
     */
    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topKey === key

    internal fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
