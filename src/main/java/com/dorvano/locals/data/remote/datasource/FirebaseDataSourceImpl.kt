/*
 * Implements SessionStore on top of Firebase. Crashlytics holds the user id and a logged-in flag,
 * and Firebase Messaging supplies the push token and shop topic subscriptions. Remote Config
 * serves update settings read under keys supplied by appConfigHolder. The Task-returning calls are
 * turned into a Resource with toResource.
 */
package com.dorvano.locals.data.remote.datasource

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import config.AppConfigHolder
import app.api.service.SessionStore
import resource.Resource
import resource.toResource

class FirebaseDataSourceImpl(
    private var appConfigHolder: AppConfigHolder
) : SessionStore {

    /**
     * One Remote Config instance per object: fetchRemoteConfig configures and fetches into it, and
     * the getters read from it.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    override fun saveCredentials(userId: String, email: String) {
        val crashlytics = Firebase.crashlytics
        crashlytics.setUserId(userId)
        crashlytics.setCustomKey("user_logged_in", true)
        // The mail key is set to an empty string here, as in clearCredentials, so the email
        // argument is not recorded.
        crashlytics.setCustomKey("mail", "")
    }

    override suspend fun requestToken(): Resource<String> = FirebaseMessaging.getInstance().token.toResource()

    override fun getMinorUpdateVersion(): String = remoteConfig.getString(appConfigHolder.getMinorUpdateKey())

    override fun clearCredentials() {
        val crashlytics = Firebase.crashlytics
        // Clears the same Crashlytics user id and keys that saveCredentials sets, with
        // user_logged_in set to false.
        crashlytics.setUserId("")
        crashlytics.setCustomKeys {
            key("user_logged_in", false)
            key("mail", "")
        }
    }

    override suspend fun fetchRemoteConfig(): Resource<Boolean> {
        val configSettings = remoteConfigSettings {
            // A zero minimum interval lets each call fetch from the server instead of returning
            // values cached by an earlier fetch.
            setMinimumFetchIntervalInSeconds(0L)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The caller awaits this task. getMinorUpdateVersion, isForceUpdateEnabled and
        // getMajorUpdateVersion read activated values, so they only change once this task has
        // activated.
        return remoteConfig.fetchAndActivate().toResource()
    }

    override fun isForceUpdateEnabled(): Boolean =
        remoteConfig.getBoolean(appConfigHolder.getForceUpdateKey())

    override fun getMajorUpdateVersion(): String =
        remoteConfig.getString(appConfigHolder.getMajorUpdateKey())

    override fun unsubscribeFromTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }

    override fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

}
