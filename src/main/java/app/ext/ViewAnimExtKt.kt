/*
 * Visibility and alpha-fade helpers for views; each fade runs its optional callback once the
 * animation ends normally.
 */
package app.ext

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

fun View.fadeIn(duration: Long, onEnd: (() -> Unit)?) {
    // Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
    // first.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            this.visibility = visibility
            onEnd?.invoke()
        }
}

fun View.fadeOut(
    duration: Long = 150,
    visibility: Int = View.INVISIBLE,
    onEnd: (() -> Unit)? = null
) {
    // Alpha stays 0 afterwards, so a later show() alone leaves the view transparent.
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            this.visibility = visibility
            onEnd?.invoke()
        }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun ImageView.setImageOrHide(@DrawableRes drawable: Int?) {
    drawable?.run {
        this@setImageOrHide.setImageResource(this)
        this@setImageOrHide.show()
    } ?: this@setImageOrHide.hide()
}

/**
 * false hides with GONE, not INVISIBLE.
 */
fun View.setVisible(visibility: Boolean) = if (visibility) show() else hide()

fun View.show() {
    this.visibility = View.VISIBLE
}
