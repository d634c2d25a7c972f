/*
 * Abstracts running a Coil image request at a given size as one suspending call.
 */
package app.image3

import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

interface ImageExecutor {

    suspend fun execute(input: ImageRequestInput): ImageResult

    interface ImageRequestInput {
        val source: ImageRequest
        val size: Size
    }
}
