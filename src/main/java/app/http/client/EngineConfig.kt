/*
 * Holds engine settings with four connections and no proxy by default; setters are private.
 */
package app.http.client

import java.net.Proxy

open class EngineConfig {
    var maxConnections: Int = 4
        private set

    var proxy: Proxy? = null
        private set
}
