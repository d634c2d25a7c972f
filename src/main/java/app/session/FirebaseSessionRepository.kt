package app.session

import app.api.service.SessionStore
import app.remote.UserStore
import resource.Resource

/**
 * Repository class for managing session data.
 *
 * @param firebaseDataSource The [SessionStore] every call is delegated to.
 */
class FirebaseSessionRepository(private val firebaseDataSource: SessionStore) : UserStore {

    /**
     * Calls map across names: requestToken, getMinorUpdateVersion and fetchRemoteConfig back these
     * three members.
     */
    override suspend fun fetchFirebaseToken(): Resource<String> {
        return firebaseDataSource.requestToken()
    }

    override fun getMinorUpdateVersion(): String? {
        return firebaseDataSource.getMinorUpdateVersion()
    }

    override suspend fun fetchRemoteConfig(): Resource<Boolean> {
        return firebaseDataSource.fetchRemoteConfig()
    }

    override fun isForceUpdateEnabled(): Boolean {
        return firebaseDataSource.isForceUpdateEnabled()
    }

    /**
     * Returns the data source's getMajorUpdateVersion value.
     */
    override fun getMajorUpdateVersion(): String {
        return firebaseDataSource.getMajorUpdateVersion()
    }
}
