/*
 * Base class for context elements that take their key as a constructor property.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutineContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
