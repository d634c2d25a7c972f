package app.ui.image

import android.view.View

/**
 * A [DrawableTarget] that has a view.
 */
interface ViewDrawableTarget<out T : View> : DrawableTarget {

    /** The view backing this target. */
    fun getView(): T
}
