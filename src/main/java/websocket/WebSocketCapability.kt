/*
 * An engine capability marker for WebSockets that carries no configuration and prints as its name.
 */
package websocket

import io.ktor.client.engine.HttpClientEngineCapability

object WebSocketCapability :
    HttpClientEngineCapability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
