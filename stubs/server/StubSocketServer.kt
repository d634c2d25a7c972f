// Stands in for the backend's socket.io endpoint (server-contract.md, "Socket"): netty-socketio
// speaks Engine.IO 3, the protocol of the app's socket.io-client 1.0.1. A client joins its shop's
// room with `join-shop-room {shopId, token}` (a token StubServer never gave out gets `authError`);
// StubServer's emit() sends the events to that room.
package stubs.server

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.ServerSocket

class StubSocketServer(private val knows: (String) -> Boolean) {
    private lateinit var server: SocketIOServer
    var port: Int = 0
        private set
    val url: String get() = "http://localhost:$port/"

    fun start(port: Int = 0): StubSocketServer {
        this.port = if (port != 0) port else ServerSocket(0).use { it.localPort }
        server = SocketIOServer(Configuration().apply { hostname = "localhost"; setPort(this@StubSocketServer.port) })
        server.addEventListener("join-shop-room", Map::class.java) { client, data, _ ->
            if (knows(data["token"]?.toString().orEmpty())) client.joinRoom(data["shopId"].toString())
            else client.sendEvent("authError", mapOf("message" to "Your session has ended, please log in again."))
        }
        server.start()
        return this
    }

    fun stop() = server.stop()

    fun send(room: String, event: String, json: String) {
        server.getRoomOperations(room).sendEvent(event, ObjectMapper().readTree(json))
    }
}
