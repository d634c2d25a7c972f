package com.dorvano.locals.ui.view.customview.rowinfoitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding.InputFieldBinding
import app.extensions.setVisible
import app.extensions.showKeyboard
import rowinfo.RowInfoItemData

/**
 * Only a two-argument constructor is generated here, since attrs has no default; there is no
 * Context-only overload.
 */
class RowInfoItem @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseShimmerComponent<RowInfoItemData, InputFieldBinding>(context, attrs) {

    override var mViewBinding = InputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    override var shimmerLayoutId: Int? = null

    var value: String? = ""
        set(value) {
            field = value
            mViewBinding.valueEt.setText(value)
        }
    private var editable: Boolean = false

    val inputField: EditText
        get() {
            return mViewBinding.valueEt
        }

    override fun bindViews() {
        mViewBinding.apply {
            val data = mViewData ?: return

            labelTwo.text = data.labelTwoText
            labelOne.text = data.labelOneText
            value = data.valueText
            // Runs after the value is set, so the cursor lands at the end of the new text.
            setEditable(data.isEditable)
            dividerBottom.setVisible(data.isDividerVisible)
            dividerTop.setVisible(data.isDividerVisible)
            // A null inputType leaves the field's current input type in place.
            data.inputType?.let { valueEt.inputType = it.toInt() }
            data.textWatcher?.let { valueEt.addTextChangedListener(it) }
        }
    }

    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        mViewBinding.valueEt.isEnabled = isEditable
        // Disabling clears this view's focus, not only the field's.
        if (isEditable) {
            mViewBinding.valueEt.showKeyboard()
            mViewBinding.valueEt.setSelection(mViewBinding.valueEt.length())
        } else clearFocus()
    }

}
