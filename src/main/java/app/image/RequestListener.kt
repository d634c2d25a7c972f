/*
 * Hooks for an image request's start, success, error and drawing, plus an optional drawable
 * target. All of them do nothing by default. onStart, onSuccess and onError are marked for the
 * main thread.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import coil.request.ErrorResult
import coil.request.SuccessResult
import app.ui.image.DrawableTarget

sealed class RequestListener {

    open fun getTarget(): DrawableTarget? = null

    @MainThread
    open fun onStart() {
    }

    @MainThread
    open suspend fun onSuccess(result: SuccessResult)  {
    }

    open fun onImageDrawn(drawable: Drawable?, bitmap: Bitmap?) {
    }

    @MainThread
    open suspend fun onError(result: ErrorResult) {
    }

}
