/*
 * Extensions that copy preference entries into another file by type, and wipe a file.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import logging2.Log2

fun SharedPreferences.copyAll(dest: SharedPreferences) {
    this.all.map { (key, value) ->
        dest.putValue(key, value)
    }

}

/**
 * Each value opens and applies its own edit. A null value matches String? and is written as a null
 * string, while other types, such as string sets, are only logged and not copied.
 */
fun SharedPreferences.putValue(key: String, value: Any?) {
    when (value) {
        is String? -> edit { putString(key, value) }
        is Int -> edit { putInt(key, value) }
        is Boolean -> edit { putBoolean(key, value) }
        is Float -> edit { putFloat(key, value) }
        is Long -> edit { putLong(key, value) }
        else -> Log2.error("Unsupported Type: $value")
    }
}

fun SharedPreferences.clear() {
    edit {
        clear()
    }
}
