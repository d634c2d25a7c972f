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
     * Runs fetchFirebaseToken on the injected dispatcher; the plain getters below run on the
     * caller's thread instead.
     */
    suspend fun getFirebaseToken(): Resource<String> =
        withContext(dispatcher) {
            firebaseRepository.fetchFirebaseToken()
        }

    fun isForceUpdateEnabled(): Boolean {
        return firebaseRepository.isForceUpdateEnabled()
    }

    fun getMajorUpdateVersion(): String? {
        return firebaseRepository.getMajorUpdateVersion()
    }

    fun getMinorUpdateVersion(): String? {
        return firebaseRepository.getMinorUpdateVersion()
    }

    /**
     * Exceptions from fetchRemoteConfig are not caught here and reach the caller.
     */
    suspend fun getRemoteConfig(): Resource<Boolean> =
        withContext(dispatcher) {
            firebaseRepository.fetchRemoteConfig()
        }
}
