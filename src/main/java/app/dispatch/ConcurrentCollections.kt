package app.dispatch

import io.ktor.util.collections.ConcurrentList
import io.ktor.util.collections.ConcurrentMap

import net.util.Platform

/**
 * Thread-safe collections only when the platform is concurrent; otherwise plain, cheaper ones.
 */
actual fun <V> createList(): MutableList<V> {
    return if (Platform.shared.isConcurrent) ConcurrentList() else mutableListOf()
}

actual fun <K, V> createMap(): MutableMap<K, V> {
    return if (Platform.shared.isConcurrent) ConcurrentMap() else mutableMapOf()
}
