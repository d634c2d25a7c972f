/*
 * Declares a callable that takes one parameter and returns R.
 */
package functional

import kotlin.Function

interface UnaryFunction<P1, R> : Function<R> {
    fun call(p1: P1): R
}
