package com.dorvano.locals.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.remote.UserStore
import resource.Resource

class FirebaseUseCase(
    private val firebaseRepository: UserStore,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Runs fetchUserName on the injected dispatcher; the plain getters below run on the caller's
     * thread instead.
     */
    suspend fun getFirebaseToken(): Resource<String> =
        withContext(dispatcher) {
            firebaseRepository.fetchUserName()
        }

    fun isAuthenticated(): Boolean {
        return firebaseRepository.isLoggedIn()
    }

    fun getUserId(): String? {
        return firebaseRepository.getLanguage()
    }

    fun getPushToken(): String? {
        return firebaseRepository.getUserName()
    }

    /**
     * Exceptions from fetchNotificationSetting are not caught here and reach the caller.
     */
    suspend fun getRemoteConfig(): Resource<Boolean> =
        withContext(dispatcher) {
            firebaseRepository.fetchNotificationSetting()
        }
}
