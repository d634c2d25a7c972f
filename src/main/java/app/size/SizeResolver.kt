package app.size

import coil.size.Size

/**
 * Factory lets callers write SizeResolver(size) to get a fixed size.
 */
internal interface SizeResolver {

    /**
     * Resolve the size of the target.
     */
    suspend fun size(): Size

    companion object Factory {
        /**
         * Create a new [SizeResolver] that always returns [size].
         */
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
