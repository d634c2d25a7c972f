/*
 * Success wraps data. Error wraps an AppFailure, and its Nothing type lets it fit any AppResult.
 */
package com.dorvano.locals.core.base.network

sealed class AppResult<out R> {
    data class Success<out T>(val data: T) : AppResult<T>()
    data class Error(val failure: AppFailure) : AppResult<Nothing>()
}
