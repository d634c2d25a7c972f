/*
 * Builds a labelled numeric input from SpannedInputBinding: a two-colour title in spannedText, an
 * editable field, an optional arrow icon and a click overlay. setItem picks the mode. With a
 * callback, the field is disabled and clicks on the view or the overlay go to the callback.
 * Without one, a click focuses the field, and a text watcher pushes every change into a StateFlow
 * that callers collect from getTextChangeStateFlow. setViewClickable later toggles between usable
 * and disabled looks, and setSubTitle rebuilds the title from the item that setItem stored.
 */
package com.dorvano.locals.uimodule.components.productinput

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding3.SpannedInputBinding
import app.extensions.hideKeyboard
import app.extensions.showKeyboard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.product.input.ProductInputData
import resources.ColorRes
import resources.DrawableRes
import spanned.ProductPart

class ProductInputView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = SpannedInputBinding.inflate(LayoutInflater.from(context), this)
    private var currentItem: ProductInputData? = null
    private var textWatcher: TextWatcher
    /**
     * Starts empty; as a StateFlow it holds only the latest text and does not re-emit a value
     * equal to the current one.
     */
    private val textChangeState = MutableStateFlow("")
    /**
     * Tracks the state last set by setViewClickable, separately from View's own clickable flag; it
     * starts true, so a first call with true changes no listeners.
     */
    private var clickable: Boolean = true

    init {
        binding.editField.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.editField.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the field's default handling for it
            // still runs after focus is cleared.
            false

        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textChangeState.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
    }

    private fun buildItems(
        title: String?,
        subTitle: String?,
        divider: String
    ): ArrayList<ProductPart> {
        // With title Milk, subTitle 1 L and a space as divider, this yields Milk in primary and "
        // 1 L" in secondary; a null subTitle gives only the title part, and a null title becomes
        // an empty string.
        return subTitle?.let {
            arrayListOf(
                ProductPart(title.orEmpty(), ColorRes.primary),
                ProductPart("$divider$it", ColorRes.secondary)
            )
        } ?: arrayListOf(ProductPart(title.orEmpty(), ColorRes.primary))
    }

    private fun setFocusOnClick() {
        setOnClickListener { focusEditText(it) }
    }

    private fun focusEditText(v: View) {
        // Shows the cursor and keyboard and moves the selection to the end, so typing appends to
        // the current value.
        binding.editField.isCursorVisible = true
        binding.editField.apply {
            showKeyboard()
            setSelection(length())
        }
    }

    private fun setEdittextClickable(clickable: Boolean) {
        // An enabled field accepts numbers only; a disabled one gets TYPE_NULL, which marks it as
        // not editable.
        if (clickable) {
            binding.editField.isEnabled = true
            binding.editField.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.editField.isEnabled = false
            binding.editField.inputType = InputType.TYPE_NULL

        }
    }

    fun getTextChangeStateFlow(): StateFlow<String> = textChangeState

    fun getInputField(): EditText {
        return binding.editField
    }

    fun clearEditFocus() {
        binding.editField.apply {
            hideKeyboard()
        }
        binding.editField.clearFocus()
    }

    fun setButtonTintColor(enabled: Boolean) {
        if (enabled) {
            binding.iconView.setColorFilter(
                ContextCompat.getColor(
                    context,
                    ColorRes.primary
                )
            )
        } else {
            binding.iconView.setColorFilter(
                ContextCompat.getColor(
                    context,
                    ColorRes.secondary
                )
            )
        }
    }

    fun setItem(item: ProductInputData? = null, onClick: (() -> Unit)? = null) {
        item?.let {
            currentItem = it
            // With a click callback the field is read-only and the overlay forwards clicks
            onClick?.let { callback ->
                setEdittextClickable(false)
                setOnClickListener { callback() }
                binding.overlayView.visibility = View.VISIBLE
                binding.overlayView.setOnClickListener { callback() }
            } ?: run {
                setFocusOnClick()
                // The watcher is attached before the default value is set below, so that value
                // also reaches the flow.
                binding.editField.addTextChangedListener(textWatcher)

            }
            binding.spannedText.setData(
                buildItems(
                    it.text,
                    it.textWithSecondColor,
                    " "
                )
            )
            binding.editField.setText(it.defaultValue)

            if (it.isArrowVisible) {
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.iconView.visibility = View.GONE
            }
        }
    }

    fun setImmediateText(text: String?) {
        // If the watcher is attached, this text also reaches the flow.
        binding.editField.setText(text)
    }
    fun setViewClickable(clickable: Boolean) {
        // Listeners change only when the requested state differs from the stored one, while the
        // overlay, tint and background are reapplied on every call.
        if (clickable && !this.clickable) {
            setEdittextClickable(clickable)
            setFocusOnClick()
        } else if (!clickable && this.clickable) {
            setEdittextClickable(clickable)
            setOnClickListener(null)

        }

        binding.overlayView.isClickable = clickable
        setButtonTintColor(clickable)
        this.clickable = clickable
        if (clickable) {
            setBackgroundResource(DrawableRes.inputBackground)
        } else {
            setBackgroundResource(DrawableRes.inputBackgroundDisabled)
        }
    }

    fun showUpdateIcon() {
        binding.iconView.visibility = View.VISIBLE
    }

    fun setIsEditTextEnable(enabled: Boolean) {
        binding.editField.isEnabled = enabled
    }

    fun setSubTitle(subTitle: String) {
        // Does nothing before setItem has stored an item; otherwise it keeps the stored title and
        // swaps only the secondary part.
        currentItem?.let {
            binding.spannedText.setData(
                buildItems(
                    it.text,
                    subTitle,
                    " "
                )
            )
        }
    }
}
