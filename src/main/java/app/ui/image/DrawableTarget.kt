package app.ui.image

import android.graphics.drawable.Drawable

/**
 * A basic interface for an image target.
 */
interface DrawableTarget {

    /**
     * Handles the placeholder [Drawable].
     */
    fun onPlaceholder(drawable: Drawable?)

    /**
     * Handles the error [Drawable].
     */
    fun onError(drawable: Drawable?)

    /**
     * Handles the result [Drawable].
     */
    fun onSuccess(drawable: Drawable)
}
