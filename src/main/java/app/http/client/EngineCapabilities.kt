package app.http.client

import io.ktor.client.features.HttpTimeout

import zg.a_2

/**
 * Key for the map of engine capabilities.
 */
val capabilitiesKey = a_2<Map<EngineCapability<*>, Any>>("EngineCapabilities")

/**
 * A set holding the [HttpTimeout] capability.
 */
private val timeoutFeatures = setOf(HttpTimeout.Feature)
