/*
 * Receives text messages and a finish signal from whoever holds it.
 */
package app.service

interface ServiceCallback {
    fun onMessage(message: String)

    fun onFinished()
}
