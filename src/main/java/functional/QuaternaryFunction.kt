/*
 * Declares a callable that takes four parameters and returns R.
 */
package functional

import kotlin.Function

interface QuaternaryFunction<P1, P2, P3, P4, R> : Function<R> {

    fun call(p1: P1, p2: P2, p3: P3, p4: P4): R
}
