/*
 * Declares a callable that takes no parameters and returns R.
 */
package functional

import kotlin.Function

interface NullaryFunction<R> : Function<R> {
    fun call(): R
}
