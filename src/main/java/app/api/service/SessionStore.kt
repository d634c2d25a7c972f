package app.api.service

import resource.Resource

/**
 * Holds the token and credentials; token requests and remote-config fetches suspend.
 */
interface SessionStore {
    fun getMinorUpdateVersion(): String?
    fun subscribeToTopic(topic: String)
    fun getMajorUpdateVersion(): String
    fun unsubscribeFromTopic(topic: String)
    fun isForceUpdateEnabled(): Boolean

    suspend fun requestToken(): Resource<String>
    fun saveCredentials(userId: String, email: String)
    fun clearCredentials()
    suspend fun fetchRemoteConfig(): Resource<Boolean>
}
