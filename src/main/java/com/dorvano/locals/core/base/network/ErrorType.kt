/*
 * Closed hierarchy of failure kinds: server and client groups, a general case, and three input
 * errors whose messageId comes from Strings, while the others leave it null.
 */
package com.dorvano.locals.core.base.network

import k5.Strings

sealed class ErrorType(val messageId: Int? = null) {

    sealed class Server : ErrorType() {

        object SocketTimeout : Server()

        object SessionTimeout : Server() {
            /**
             * Compile-time constant, so it can be used as a when branch value.
             */
            const val code = 401
        }

        object SSLPeerUnverified : Server()

        object HandledException : Server()
    }

    sealed class Client : ErrorType() {

        object NoConnection : Client()
    }

    object General : ErrorType()

    object UserRoleError : ErrorType(Strings.userRoleError)

    object EmptyLoginCredential : ErrorType(Strings.emptyLoginCredential)

    object EmailValidationError : ErrorType(Strings.emailValidationError)
}
