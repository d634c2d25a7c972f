/*
 * Joins the text of each ProductPart in list order into one string, colouring each piece with its
 * own colour resource. An empty list gives empty text.
 */
package com.dorvano.locals.uimodule.components.spannedtextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import spanned.ProductPart

class SpannedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView (context, attrs, defStyleAttr) {

    fun setData(testColorPair: ArrayList<ProductPart>) {
        val spanText = SpannableStringBuilder()
        for (i in testColorPair) {
            val color = ContextCompat.getColor(context, i.colorRes)
            val span = ForegroundColorSpan(color)
            // Start is taken before append so the span covers just this piece; for "ab" then "cde"
            // the spans are 0–2 and 2–5.
            val start = spanText.length
            spanText.append(i.text)
            // INCLUSIVE_EXCLUSIVE makes text inserted at a piece's start join its colour but text
            // at its end does not.
            spanText.setSpan(span, start, spanText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        this.text = spanText
    }
}
