/*
 * Describes a rounded background as resource ids, which are resolved against a Context only when a
 * drawable is built.
 */
package ui.drawable

import android.content.Context
import androidx.annotation.DimenRes

sealed class CornerRadius(
    private val firstValue: Int,
    private val secondValue: Int,
) {
    /**
     * A member extension that lets subclasses turn a dimension resource id into pixels.
     */
    fun Context.dimensionOf(
        @DimenRes id: Int,
    ) = resources.getDimension(id)

    abstract fun cornerRadii(context: Context): FloatArray
    abstract fun backgroundColor(): Int

    data class AllCorners(
        val radius: Int,
        private val backgroundColor: Int,
    ) : CornerRadius(radius, backgroundColor) {

        /**
         * The eight values are the x and y radii for each of the four corners, all set to the same
         * resolved dimension.
         */
        override fun cornerRadii(context: Context): FloatArray = with(context) {
            dimensionOf(radius).let {
                floatArrayOf(it, it, it, it, it, it, it, it)
            }
        }

        override fun backgroundColor(): Int = backgroundColor

        override fun toString(): String = "ALL(radius=$radius, backgroundColor=$backgroundColor)"
    }
}
