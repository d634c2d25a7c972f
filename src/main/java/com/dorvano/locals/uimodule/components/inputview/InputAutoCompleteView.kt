/*
 * Wraps a dropdown text field in a TextInputLayout subclass: the constructor inflates
 * DropdownInputBinding into this view, and the helpers reach the inner
 * TextInputAutoCompleteTextView. Callers set the hint and password masking, attach an ArrayAdapter
 * of strings and an item-click listener, then read, replace or clear the typed text.
 */
package com.dorvano.locals.uimodule.components.inputview

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding3.DropdownInputBinding

class InputAutoCompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) :
    TextInputLayout(context, attrs, defStyle) {

    private var binding: DropdownInputBinding

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        binding = DropdownInputBinding.inflate(inflater, this)
    }


    fun clearInput() = binding.dropdownInput.text?.clear()

    fun configureInput(
        hint: String?,
        isPassword: Boolean = false
    ) {
        // A null hint leaves the current hint in place on both the field and binding.inputLayout;
        // a non-null one is written to both.
        binding.dropdownInput.apply {
            hint?.let {
                setHint(it)
            }
            // For a password the text class is OR-ed with the password variation, and the
            // transformation method then shows each typed character masked.
            inputType = if (isPassword) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
            if (isPassword) {
                transformationMethod = PasswordTransformationMethod()
            }
        }

        hint?.let {
            binding.inputLayout.hint = it
        }
    }

    fun getInput() = binding.dropdownInput.text.toString()

    fun getInputView(): TextInputAutoCompleteTextView {
        return binding.dropdownInput
    }

    fun setAdapter(arrayAdapter: ArrayAdapter<String>) {
        binding.dropdownInput.setAdapter(arrayAdapter)
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        binding.dropdownInput.onItemClickListener = onItemClickListener
    }

    /**
     * A null text is ignored, so the field keeps what it already shows.
     */
    fun setText(text: String?) {
        binding.dropdownInput.apply {
            text?.let {
                setText(it)
            }
        }
    }
}
