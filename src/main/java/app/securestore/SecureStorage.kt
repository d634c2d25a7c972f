/*
 * Defines key-value reads and writes for booleans and strings that may be null; getBoolean
 * defaults to false.
 */
package app.securestore

interface SecureStorage {

    fun putBoolean(key: String, value: Boolean?)

    fun getString(key: String): String?

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun putString(key: String, value: String?)
}
