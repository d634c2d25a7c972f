/*
 * A Material text input layout that inflates its own field and gives callers the typed text, a way
 * to set the hint and password mode, and a hook for listening to edits.
 */
package com.dorvano.locals.ui.view.customview.cancelnote

import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.TextInputBinding

class CancelNoteView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defaultStyleAttr: Int = 0,
) : TextInputLayout(context, attributeSet, defaultStyleAttr) {

    private var binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)

    val input: String
        get() = binding.textInput.text.toString()

    /**
     * A null title leaves both hints unchanged. Otherwise the same title is set on the inner field
     * and the inner layout. When isPassword is true, the password input type is added and the
     * typed characters are masked.
     */
    fun applyHint(title: String?, isPassword: Boolean = false) {
        binding.textInput.apply {
            title?.also {
                hint = it
            }
            inputType = if (isPassword) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT

            if (isPassword)
                transformationMethod = PasswordTransformationMethod()
        }

        title?.also {
            binding.textInputLayout.hint = it
        }
    }

    /**
     * Each call adds another watcher, and earlier watchers stay registered.
     */
    fun setTextWatcher(textWatcher: TextWatcher){
        binding.textInput.addTextChangedListener(textWatcher)
    }
}
