/*
 * Does the same job as the dropdown variant for a plain TextInputEditText: the constructor
 * inflates TextInputBinding into this TextInputLayout subclass. The helpers then set the hint and
 * password masking, read, clear or replace the text, or hand out the field itself.
 */
package com.dorvano.locals.uimodule.components.inputview

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding3.TextInputBinding

class InputView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    TextInputLayout(context, attrs, defStyle) {

    private var binding: TextInputBinding

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        binding = TextInputBinding.inflate(inflater, this)
    }


    fun clearInput() = binding.textInput.text?.clear()

    fun configureInput(
        hint: String?,
        isPassword: Boolean = false
    ) {
        // The hint goes to the field and to binding.inputLayout only when non-null, while the
        // input type is reset on every call: plain text unless isPassword is true.
        binding.textInput.apply {
            hint?.let {
                setHint(it)
            }
            inputType = if (isPassword) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
            if (isPassword) {
                transformationMethod = PasswordTransformationMethod()
            }
        }

        hint?.let {
            binding.inputLayout.hint = it
        }
    }

    fun getInput() = binding.textInput.text.toString()

    fun getInputView(): TextInputEditText {
        return binding.textInput
    }

    /**
     * Passing null changes nothing.
     */
    fun setText(text: String?) {
        binding.textInput.apply {
            text?.let {
                setText(it)
            }
        }
    }
}
