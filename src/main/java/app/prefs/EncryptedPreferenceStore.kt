/*
 * Implements PreferenceStore on encrypted shared preferences. On construction it moves any values
 * left in the plain file of the same name into the encrypted file, then empties the plain file.
 * Keys are encrypted deterministically with AES256-SIV and values with AES256-GCM under the master
 * key. All writes share one editor and are applied asynchronously.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedPreferenceStore(context: Context, preferenceName: String) : PreferenceStore {
    private val preferences: SharedPreferences

    init {
        val oldPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

        // The suffix keeps the encrypted file apart from the plain file, which must stay readable
        // until its contents are migrated.
        preferences = EncryptedSharedPreferences.create(
            context,
            "$preferenceName-encrypted",
            MasterKey.Builder(context, "_androidx_security_master_key_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Moves any plain preferences into the encrypted store and wipes them.
        if (oldPreferences.all.isNotEmpty()) {
            oldPreferences.copyAll(preferences)
            oldPreferences.clear()
        }
    }

    /**
     * Declared after the init block because Kotlin runs initializers in order; placed earlier,
     * this line would read preferences before it is assigned.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    override fun putBoolean(key: String, value: Boolean?) {
        // A null value is stored as false, so callers can never clear a boolean through this
        // method.
        editor.putBoolean(key, value ?: false).apply()
    }

    override fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun putString(key: String, value: String?) {
        editor.putString(key, value).apply()
    }
}
