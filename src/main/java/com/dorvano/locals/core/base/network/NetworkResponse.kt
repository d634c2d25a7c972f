package com.dorvano.locals.core.base.network

/**
 * Covariant, so Failure<Nothing> fits any NetworkResponse<T>; Failure holds no T.
 */
sealed class NetworkResponse<out T : Any?> {
    /**
     * Represents a success network state.
     * @param body for get its value.
     */
    data class Success<out T : Any?>(val body: T) : NetworkResponse<T>()

    /**
     *Represents failed state.
     * @param error  for get it's error value.
     */
    data class Failure<out T : Any?>(val error: Error) : NetworkResponse<T>()
}
