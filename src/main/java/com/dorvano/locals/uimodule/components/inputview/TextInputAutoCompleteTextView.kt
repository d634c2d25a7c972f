package com.dorvano.locals.uimodule.components.inputview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.android.material.textfield.TextInputLayout

class TextInputAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatAutoCompleteTextView(
        context, attrs
    ) {
    // Hands the hint of the enclosing TextInputLayout to the input method
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)
        // A hint already provided to the input method is kept.
        if (ic != null && outAttrs.hintText == null) {
            // The nearest enclosing TextInputLayout is found, past any wrapper view between the
            // two.
            var parent: ViewParent? = parent
            while (parent != null && parent !is TextInputLayout) {
                parent = parent.parent
            }
            if (parent is TextInputLayout) {
                outAttrs.hintText = parent.hint
            }
        }
        return ic
    }
}
