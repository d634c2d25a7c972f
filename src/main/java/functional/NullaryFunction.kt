package functional

import kotlin.Function as BaseFunction

/**
 * Function taking no arguments and returning R through call.
 */
interface NullaryFunction<R> : BaseFunction<R> {
    fun call(): R
}
