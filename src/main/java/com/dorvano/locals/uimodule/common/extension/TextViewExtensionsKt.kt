/*
 * Fades the view out, swaps its text once it is hidden, fades it back in, then runs the optional
 * callback.
 */
package com.dorvano.locals.uimodule.common.extension

import android.widget.TextView
import app.ext.fadeIn
import app.ext.fadeOut

fun TextView.setTextWithAnimation(
    text: String,
    duration: Long = 150L,
    callback: (() -> Unit)? = null
) {
    fadeOut(duration) {
        this.text = text
        fadeIn(duration) {
            callback?.invoke()
        }
    }
}
