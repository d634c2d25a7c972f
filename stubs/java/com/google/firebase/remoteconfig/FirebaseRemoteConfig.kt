// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served): local defaults
// only (a key without a default reads "" / false), fetches complete at once.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val values = HashMap<String, String>()

    fun getString(key: String): String = values[key].orEmpty()

    fun getBoolean(key: String): Boolean = values[key].toBoolean()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        values.clear()
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * Resolves at once to true with no fetch; the real call fetches from the Remote Config backend
     * first.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    companion object {
        @JvmStatic
        val instance = FirebaseRemoteConfig()
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
