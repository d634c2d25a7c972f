/*
 * Key-value storage contract that writes booleans and strings and reads strings back.
 */
package app.prefs

interface PreferenceStore {
    fun putBoolean(key: String, value: Boolean?)
    fun putString(key: String, value: String?)
    fun getString(name: String): String?
}
