/*
 * Converts between dp and pixels and gives the screen size as rectangles in pixels or dp. The
 * conversions and the rects without a Context read system display metrics cached on first use. The
 * Context rects measure the real display, then convert with those same cached metrics.
 */
package com.dorvano.locals.uimodule.common.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

/**
 * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
 */
fun Number.dpToPx() = (this.toFloat() * displayMetrics.density).roundToInt()

/**
 * Returns an unrounded Float: at 480 dpi the scale is 3.0, so 4f becomes 12f.
 */
fun Context.dpToPxScaled(value: Float) = value * densityScale

fun Number.pxToDp() = this.toFloat() / displayMetrics.density

fun screenPixelRect(): Rect {
    val metrics = displayMetrics
    return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
}

fun screenDpRect(): RectF {
    val pxRect = screenPixelRect()
    return RectF(0f, 0f, pxRect.right.pxToDp(), pxRect.bottom.pxToDp())
}

fun Context.contextScreenPixelRect(): Rect {
    val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val realMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    wm.defaultDisplay.getRealMetrics(realMetrics)
    return Rect(0, 0, realMetrics.widthPixels, realMetrics.heightPixels)
}

fun Context.contextScreenDpRect(): RectF {
    val pxRect = contextScreenPixelRect()
    return RectF(0f, 0f, pxRect.right.pxToDp(), pxRect.bottom.pxToDp())
}

val Context.densityScale: Float get() = resources.displayMetrics.densityDpi / 160f
