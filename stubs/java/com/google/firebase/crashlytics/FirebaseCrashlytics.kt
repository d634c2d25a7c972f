// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (not served): keeps the user id
// and custom keys in memory; nothing is reported.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor() {
    var userId: String = ""
        private set
    val customKeys = HashMap<String, Any>()

    fun setUserId(id: String) {
        userId = id
    }

    fun setCustomKey(key: String, value: Boolean) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        @JvmStatic
        val instance = FirebaseCrashlytics()
    }
}
