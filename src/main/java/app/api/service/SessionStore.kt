package app.api.service

import app.resource.Resource

/**
 * Holds the token and credentials; token requests and session checks suspend.
 */
interface SessionStore {
    var token: String?
    var userName: String?
    val isLoggedIn: Boolean

    suspend fun requestToken(): Resource<String>
    fun saveCredentials(username: String, password: String)
    fun clearCredentials()
    suspend fun checkSessionValid(): Resource<Boolean>
}
