/*
 * Exception that carries a parsed ErrorBody instead of a message.
 */
package com.dorvano.locals.core.base.network

class LocalsNetworkException(val errorBody: ErrorBody) : Exception()
