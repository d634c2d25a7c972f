/*
 * Resolves the target size as the display's full pixel width and height, read from display
 * metrics.
 */
package app.size

import android.content.Context
import coil.size.PixelSize
import coil.size.Size

internal data class DisplaySizeResolver(private val context: Context) : SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
