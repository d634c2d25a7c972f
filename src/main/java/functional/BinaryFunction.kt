/*
 * Declares a callable that takes two parameters and returns R.
 */
package functional

import kotlin.Function

interface BinaryFunction<P1, P2, R> : Function<R> {
    fun call(p1: P1, p2: P2): R
}
