/*
 * Picks collection implementations by platform: a concurrent list and map on the JVM, and plain
 * mutable ones elsewhere.
 */
package app.dispatch

import io.ktor.util.collections.ConcurrentList
import java.util.concurrent.ConcurrentHashMap

import io.ktor.util.PlatformUtils

fun <V> createList(): MutableList<V> {
    return if (PlatformUtils.IS_JVM) ConcurrentList() else mutableListOf()
}

fun <K, V> createMap(): MutableMap<K, V> {
    return if (PlatformUtils.IS_JVM) ConcurrentHashMap() else mutableMapOf()
}
