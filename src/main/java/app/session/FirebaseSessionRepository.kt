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
     * Calls map across names: requestToken, getToken and checkSessionValid back these three
     * members.
     */
    override suspend fun fetchUserName(): Resource<String> {
        return firebaseDataSource.requestToken()
    }

    override fun getUserName(): String? {
        return firebaseDataSource.getToken()
    }

    override suspend fun fetchNotificationSetting(): Resource<Boolean> {
        return firebaseDataSource.checkSessionValid()
    }

    override fun isLoggedIn(): Boolean {
        return firebaseDataSource.isLoggedIn()
    }

    /**
     * Returns the data source's getUserName value.
     */
    override fun getLanguage(): String {
        return firebaseDataSource.getUserName()
    }
}
