package app.http.client

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that holds a [callContext].
 */
public class CallContextElement(public val callContext: CoroutineContext) : CoroutineContext.Element {
    /**
     * Key is the companion, so context[CallContextElement] finds this element.
     */
    public override val key: CoroutineContext.Key<*> get() = Key

    public companion object Key : CoroutineContext.Key<CallContextElement>
}
