package websocket

import httpclient.Capability

/**
 * Singleton capability with no configuration, shown by its fixed toString name.
 */
object WebSocketCapability :
    Capability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
