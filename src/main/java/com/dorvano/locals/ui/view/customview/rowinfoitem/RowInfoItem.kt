/*
 * Shows two labels, a pair of dividers and an editable text input, filled from RowInfoItemData
 * each time bindViews runs. bindViews first detaches the text watcher from the previous bind and
 * only attaches the new one after the text is set. As a result, rebinding does not leave the
 * earlier data's watcher on the input. setEditable switches the input between enabled and
 * disabled, and either raises the keyboard or drops focus.
 */
package com.dorvano.locals.ui.view.customview.rowinfoitem

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding.InputFieldBinding
import app.extensions.setVisible
import app.extensions.showKeyboard
import rowinfo.RowInfoItemData

class RowInfoItem @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseShimmerComponent<RowInfoItemData, InputFieldBinding>(context, attrs) {

    override var mViewBinding = InputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    override var shimmerLayoutId: Int? = null

    /**
     * The setter pushes the value into the input, replacing anything typed there. Typing does not
     * flow back into this property.
     */
    var value: String? = ""
        set(value) {
            field = value
            mViewBinding.input.setText(value)
        }
    private var editable: Boolean = false
    /**
     * Holds the watcher attached on the last bind, so the next bind can remove exactly that one.
     */
    private var boundTextWatcher: TextWatcher? = null

    val inputField: EditText
        get() {
            return mViewBinding.input
        }

    override fun bindViews() {
        mViewBinding.apply {
            val data = mViewData ?: return
            boundTextWatcher?.let { input.removeTextChangedListener(it) }

            labelTwo.text = data.labelTwoText
            labelOne.text = data.labelOneText
            // Runs while no watcher is attached, so this setText does not fire either the old
            // watcher or the new one.
            value = data.valueText
            setEditable(data.isEditable)
            secondDivider.setVisible(data.isDividerVisible)
            firstDivider.setVisible(data.isDividerVisible)
            // If the data has no input type, the input type from an earlier bind is kept.
            data.inputType?.let { input.inputType = it.toInt() }
            data.textWatcher?.let { input.addTextChangedListener(it) }
            boundTextWatcher = data.textWatcher
        }
    }

    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        mViewBinding.input.isEnabled = isEditable
        if (isEditable) {
            mViewBinding.input.showKeyboard()
            // Places the cursor after the last character so further typing appends.
            mViewBinding.input.setSelection(mViewBinding.input.length())
        } else clearFocus()
    }

}
