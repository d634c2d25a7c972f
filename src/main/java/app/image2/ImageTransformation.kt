/*
 * Contract for a suspending, keyed bitmap transform applied to coil image requests.
 */
package app.image2

import android.graphics.Bitmap
import coil.size.Size
import coil.request.ImageRequest

internal interface ImageTransformation {

    fun key(): String

    suspend fun transform(request: ImageRequest, bitmap: Bitmap, size: Size)
            : Bitmap?

}
