/*
 * Suspending fetches of the push token and remote config sit beside plain getters for update
 * settings.
 */
package app.remote

import resource.Resource

interface UserStore {
    suspend fun fetchFirebaseToken(): Resource<String>
    fun getMinorUpdateVersion(): String?
    suspend fun fetchRemoteConfig(): Resource<Boolean>
    fun isForceUpdateEnabled(): Boolean
    fun getMajorUpdateVersion(): String?
}
