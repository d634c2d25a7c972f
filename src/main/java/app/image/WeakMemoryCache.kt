/*
 * Contract for a second bitmap cache keyed by MemoryCache.Key: lookup, store with a size, trimming
 * by level, and a reuse check for a bitmap.
 */
package app.image

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface WeakMemoryCache {

    fun trimMemory(level: Int)

    fun isReusable(bitmap: Bitmap): Boolean

    operator fun get(key: MemoryCache.Key): RealMemoryCache.Value?

    operator fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        evictIfNeeded: Boolean,
        size: Int
    )
}
