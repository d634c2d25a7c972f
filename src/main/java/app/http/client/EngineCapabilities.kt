package app.http.client

import io.ktor.client.features.HttpTimeout

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.AttributeKey

/**
 * Key for the map of engine capabilities.
 */
val capabilitiesKey = AttributeKey<Map<HttpClientEngineCapability<*>, Any>>("EngineCapabilities")

/**
 * A set holding the [HttpTimeout] capability.
 */
private val timeoutFeatures = setOf(HttpTimeout.Feature)
