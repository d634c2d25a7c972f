package app.http.client

import io.ktor.client.features.HttpTimeout

import io.ktor.client.engine.HttpClientEngineCapability as EngineCapability
import io.ktor.util.AttributeKey as a_2

/**
 * Key for the map of engine capabilities.
 */
val capabilitiesKey = a_2<Map<EngineCapability<*>, Any>>("EngineCapabilities")

/**
 * A set holding the [HttpTimeout] capability.
 */
private val timeoutFeatures = setOf(HttpTimeout.Feature)
