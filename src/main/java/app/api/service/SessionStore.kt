package app.api.service

import resource.Resource

/**
 * Holds the token and credentials; token requests and session checks suspend.
 */
interface SessionStore {
    fun getToken(): String?
    fun subscribeToTopic(topic: String)
    fun getUserName(): String
    fun unsubscribeFromTopic(topic: String)
    fun isLoggedIn(): Boolean

    suspend fun requestToken(): Resource<String>
    fun saveCredentials(userId: String, email: String)
    fun clearCredentials()
    suspend fun checkSessionValid(): Resource<Boolean>
}
