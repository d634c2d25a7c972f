/*
 * Wraps one Socket.IO client socket held in a nullable field. connect(baseUrl) builds the socket
 * without opening it, registerListeners attaches handlers and then opens it, emit sends JSON
 * events, and sendEvents or close tear it down. Every other call does nothing while the field is
 * null, so connect(baseUrl) must run first. A malformed URL is only printed, which leaves any
 * earlier socket in place.
 */
package app.socket

import io.socket.emitter.Emitter
import app.extensions.orFalse
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class SocketManager {
    private var socket: Socket? = null
    private var baseUrl: String? = null

    fun connect() {
        socket?.connect()
    }

    fun sendEvents(eventList: ArrayList<String?>) {
        try {
            if (socket != null) {
                // Closes the socket, removes handlers for the named events, and drops the socket,
                // so a new connect(baseUrl) is needed before further use.
                socket?.close()
                for (event in eventList) {
                    if (event != null) {
                        socket?.off(event)
                    }
                }
                socket = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun emit(sendEvent: String, args: JSONObject) {
        socket?.emit(sendEvent, args)
    }

    fun connect(baseUrl: String) {
        this.baseUrl = baseUrl
        try {
            val options = IO.Options()
            options.apply {
                reconnectionAttempts = Int.MAX_VALUE
                reconnection = true
                // Reconnects with no practical limit, and forceNew gives this socket its own
                // connection instead of a shared one.
                forceNew = true
                transports = arrayOf("websocket")
                path = "/socket.io"
            }
            socket = IO.socket(baseUrl, options)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    fun registerListeners(emitterHashMap: HashMap<String, Emitter.Listener>) {
        try {
            if (socket != null) {
                for ((key, value) in emitterHashMap) {
                    socket?.on(key, value)
                }
                socket?.connect()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    val isConnected: Boolean
        get() = socket?.connected().orFalse()

    fun close() {
        socket?.close()
        socket = null
    }
}
