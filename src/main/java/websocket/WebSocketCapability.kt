package websocket

import io.ktor.client.engine.HttpClientEngineCapability as Capability

/**
 * Singleton capability with no configuration, shown by its fixed toString name.
 */
object WebSocketCapability :
    Capability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
