/*
 * Renders a read-only checkbox row from PackagingCheckBoxData: bindViews copies the checked state
 * and both texts from mViewData into the inflated row, hiding a text that has no content, and
 * setOnCheckedListener passes check changes to a caller callback.
 */
package com.dorvano.locals.uimodule.components.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import order.packaging.PackagingCheckBoxData
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding3.CheckBoxRowBinding
import app.ext.hasContent
import app.ext.setVisible

class CustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : BaseShimmerComponent<PackagingCheckBoxData, CheckBoxRowBinding>(context, attrs, defStyle) {

    override var shimmerLayoutId: Int? = null

    override var mViewBinding: CheckBoxRowBinding = CheckBoxRowBinding.inflate(LayoutInflater.from(context), this)

    override fun bindViews() {
        mViewData?.let { data ->
            with(mViewBinding) {
                checkBox.isChecked = data.isChecked
                // Taps on the box itself do not toggle it, so its state follows the bound data.
                checkBox.isClickable = false
                secondText.text = data.secondText
                secondText.setVisible(data.secondText.hasContent())
                firstText.text = data.firstText
                firstText.setVisible(data.firstText.hasContent())
            }
        }
    }

    fun setOnCheckedListener(listener: ((Boolean) -> Unit)?) {
        // The handler also runs when bindViews changes isChecked, and a null listener still
        // installs a handler that does nothing.
        this.mViewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            listener?.invoke(isChecked)
        }
    }
}
