/*
 * Turns a CornerRadius into a filled rectangle drawable whose color and per-corner radii come from
 * resources resolved through the given context.
 */
package ui.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

object CornerBackgroundFactory {

    fun createBackground(
        context: Context,
        corner: CornerRadius
    ): Drawable {
        return GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, corner.backgroundColor()))
            shape = GradientDrawable.RECTANGLE
            cornerRadii = corner.cornerRadii(context)
        }
    }
}
