/*
 * Four role levels, each tied to an integer code that getRole returns.
 */
package com.dorvano.locals.data.model.login.response

enum class Role(private val role: Int) {
    STAFF(1),
    MANAGER(2),
    WHO(3),
    ADMIN(4);

    fun getRole() = role
}
