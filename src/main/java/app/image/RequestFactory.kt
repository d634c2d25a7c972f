@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import android.graphics.Bitmap
import android.os.Build
import androidx.core.view.ViewCompat
import coil.decode.Options
import coil.memory.HardwareBitmapService
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.target.ViewTarget
import coil.util.Logger
import coil.util.allowInexactSize
import coil.util.isHardware
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Size

/**
 * Builds decode Options and error results from an ImageRequest. The logger argument is not stored.
 */
class RequestFactory(logger: Logger?) {

    private val sizeResolver = HardwareBitmapService()

    /**
     * A NullRequestDataException shows the request's fallback drawable. Every other failure shows
     * its error drawable.
     */
    fun createErrorResult(request: ImageRequest, throwable: Throwable) = ErrorResult(
        drawable = if (throwable is NullRequestDataException) {
            request.fallback
        } else {
            request.error
        },
        request = request,
        throwable = throwable
    )

    fun isConfigSupported(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        // Non-hardware configs always pass. A hardware config also needs the request to allow
        // hardware and, for a ViewTarget, the view check below to pass.
        return !requestedConfig.isHardware ||
            (request.allowHardware && request.target.let { target ->
                target !is ViewTarget<*> || target.view.run {
                    !ViewCompat.isAttachedToWindow(this) || isHardwareAccelerated
                }
            })
    }

    fun createOptions(
        request: ImageRequest,
        size: Size,
        isOnline: Boolean
    ): Options {
        // Disable hardware bitmaps if transformations are present.
        val isHardwareCompatible = isHardwareCompatible(request)

        // Check if the hardware config is supported by our size resolver and target.
        val canUseHardware = isHardwareCompatible && canUseHardware(request, size)

        // Pick the bitmap config to return.
        val config = if (canUseHardware) {
            request.bitmapConfig
        } else {
            // Any config rejected above becomes ARGB_8888, including a non-hardware one that
            // failed the transformation check.
            Bitmap.Config.ARGB_8888
        }

        // The request's network policy is kept only while online. Otherwise network fetches are
        // disabled.
        val policy = if (isOnline) {
            request.networkCachePolicy
        } else {
            CachePolicy.DISABLED
        }

        // Disable allowRgb565 if there are transformations or the requested config is ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        return Options(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            scale = request.scale,
            allowInexactSize = request.allowInexactSize,
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha,
            headers = request.headers,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = policy
        )
    }

    private fun canUseHardware(request: ImageRequest, size: Size): Boolean{
        // Both the request and target check and the size resolver must accept hardware.
        return isConfigSupported(request, request.bitmapConfig) && sizeResolver.allowHardware(size, null)
    }

    /**
     * True with no transformations, or when the requested config is in HARDWARE_CONFIGS.
     */
    private fun isHardwareCompatible(request: ImageRequest) =
        request.transformations.isEmpty() || request.bitmapConfig in HARDWARE_CONFIGS

    companion object {
        /**
         * RGBA_F16 exists only from API 26 (O), so older devices list ARGB_8888 alone.
         */
        val HARDWARE_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(
                Bitmap.Config.ARGB_8888,
                Bitmap.Config.RGBA_F16
            )
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}
