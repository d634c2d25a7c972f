package app.remote

import resource.Resource

/**
 * fetch members suspend and wrap results in Resource; getters may return null.
 */
interface UserStore {
    suspend fun fetchUserName(): Resource<String>
    fun getUserName(): String?
    suspend fun fetchNotificationSetting(): Resource<Boolean>
    fun isLoggedIn(): Boolean
    fun getLanguage(): String?
}
