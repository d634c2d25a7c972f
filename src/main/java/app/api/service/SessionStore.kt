package app.api.service

import resource.Resource

/**
 * Holds the token and credentials; token requests and session checks suspend.
 */
interface SessionStore {
    fun getToken(): String?
    fun setToken(topic: String)
    fun getUserName(): String
    fun setUserName(topic: String)
    fun isLoggedIn(): Boolean

    suspend fun requestToken(): Resource<String>
    fun saveCredentials(username: String, password: String)
    fun clearCredentials()
    suspend fun checkSessionValid(): Resource<Boolean>
}
