/*
 * Resolves to the fixed size it was built with on every call.
 */
package app.size

import coil.size.Size

internal data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size() = size
}
