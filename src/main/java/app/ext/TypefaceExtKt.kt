/*
 * Wraps a Typeface in a span: the framework TypefaceSpan from Android P on, and CustomTypefaceSpan
 * below it.
 */
package app.ext

import android.annotation.TargetApi
import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

fun Typeface.toSpan(): MetricAffectingSpan {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        createTypefaceSpan(this)
    } else {
        CustomTypefaceSpan(this)
    }
}

/**
 * The SDK check in toSpan guards this P-only constructor.
 */
@TargetApi(android.os.Build.VERSION_CODES.P)
private fun createTypefaceSpan(typeface: Typeface) = TypefaceSpan(typeface)
