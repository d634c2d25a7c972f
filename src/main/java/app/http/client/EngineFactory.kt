package app.http.client

import io.ktor.client.engine.HttpClientEngine

/**
 * T fixes which config subtype the block receives.
 */
interface EngineFactory<T : EngineConfig> {
    /**
     * Creates an [HttpClientEngine] with the configuration built from the provided [block].
     */
    fun create(block: T.() -> Unit): HttpClientEngine
}
