/*
 * Defines how bitmaps are trimmed, looked up and stored in memory, and a factory that picks the
 * implementation from the configured size and the weak cache's type.
 */
package app.image

import android.graphics.Bitmap
import app.bitmap.ReferenceCounter
import app.util.Logger
import coil.memory.MemoryCache

interface MemoryCacheStrategy {

    fun trimMemory(level: Int)

    operator fun get(key: MemoryCache.Key): RealMemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, evictIfNeeded: Boolean)

    companion object {

        fun create(
            weakMemoryCache: WeakMemoryCache,
            referenceCounter: ReferenceCounter,
            maxSize: Int,
            logger: Logger?
        ): MemoryCacheStrategy {
            // A positive maxSize always picks the reference-counted strategy. Otherwise a
            // RealWeakMemoryCache gives weak-only caching (for example, maxSize 0 with one), and
            // any other weak cache gives the no-op strategy.
            return when {
                maxSize > 0 -> {
                    ReferenceCountedMemoryCacheStrategy(weakMemoryCache, referenceCounter, maxSize, logger)
                }
                weakMemoryCache is RealWeakMemoryCache -> WeakOnlyMemoryCacheStrategy(weakMemoryCache)
                else -> NoOpMemoryCacheStrategy
            }
        }
    }
}
