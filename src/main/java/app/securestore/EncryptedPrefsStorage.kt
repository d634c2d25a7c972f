/*
 * Implements SecureStorage on encrypted shared preferences, under the default master key alias
 * with an AES-256-GCM key scheme. Keys are encrypted with AES-256-SIV and values with AES-256-GCM.
 * Reads go straight to the preferences object. Writes go through a single editor created at
 * construction, and each write is applied asynchronously.
 */
package app.securestore

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPrefsStorage(context: Context) : SecureStorage {

    private val masterKey: MasterKey
    private val preferences: SharedPreferences

    private val editor: SharedPreferences.Editor

    init {
        masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        preferences = EncryptedSharedPreferences
            .create(context, "encrypted-biometric-pref", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

        // This one editor is reused for every put, and each apply commits all edits pending on it.
        editor = preferences.edit()
    }

    override fun putBoolean(key: String, value: Boolean?) {
        // A null value is stored as false.
        editor.putBoolean(key, (value ?: false)).apply()
    }

    override fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun putString(key: String, value: String?) {
        // A null value passed to SharedPreferences putString removes the key.
        editor.putString(key, value).apply()
    }

    companion object
}
