package app.ui.image

import android.view.View

/**
 * A [ViewDrawableTarget] with a callback for when its view is ready.
 */
interface ViewTarget<out T : View> : ViewDrawableTarget<T> {
    /**
     * Invoked when the view from getView is ready for use.
     */
    fun onViewReady()
}
