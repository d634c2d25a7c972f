/*
 * Callback contract: a coroutine context plus one resumption taking a success-or-failure Result.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context : CoroutineContext

    fun resumeWith(result: Result<T>)
}
