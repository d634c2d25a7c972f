/*
 * The two failure kinds carried by AppResult.Error: network connection or data.
 */
package com.dorvano.locals.core.base.network

sealed class AppFailure {
    object NetworkConnection: AppFailure()
    object DataError: AppFailure()
}
