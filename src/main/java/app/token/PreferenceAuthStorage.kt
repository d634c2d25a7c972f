/*
 * Keeps auth values as strings in a PreferenceStore under fixed keys: artisan token, push token,
 * device id and last shop. The device id is created lazily, because the first read with no stored
 * value generates a random UUID and saves it, so later reads return that same id.
 */
package app.token

import app.prefs.PreferenceStore
import java.util.UUID

class PreferenceAuthStorage(private val preferenceProvider: PreferenceStore) : AuthStorage {

    override fun getUserLastShop(): String? {
        return preferenceProvider.getString("userLastShop")
    }

    override fun clearArtisanToken() {
        // Clearing stores an empty string under the key rather than null.
        preferenceProvider.putString("artisanToken", "")
    }

    override fun getArtisanToken(): String? {
        return preferenceProvider.getString("artisanToken")
    }

    override fun setArtisanToken(token: String?) {
        preferenceProvider.putString("artisanToken", token)
    }

    override fun getFirebaseToken(): String? {
        return preferenceProvider.getString("firebaseToken")
    }

    override fun getDeviceId(): String {
        val deviceId = preferenceProvider.getString("deviceId")
        // A stored id that is blank counts as missing and gets replaced.
        if (deviceId != null && deviceId.isNotBlank()) {
            return deviceId
        }
        // No stored id yet: generate and persist a random one
        val randomDeviceId: String = UUID.randomUUID().toString()
        setDeviceId(randomDeviceId)
        return randomDeviceId
    }

    override fun setFirebaseToken(token: String?) {
        preferenceProvider.putString("firebaseToken", token)
    }

    fun setDeviceId(token: String?) {
        preferenceProvider.putString("deviceId", token)
    }
}
