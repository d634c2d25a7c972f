package functional

import kotlin.Function as BaseFunction

/**
 * Function taking one argument of type P1 and returning R.
 */
interface UnaryFunction<P1, R> : BaseFunction<R> {
    fun call(p1: P1): R
}
