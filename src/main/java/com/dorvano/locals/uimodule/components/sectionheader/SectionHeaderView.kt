/*
 * Shows one label whose text comes from the headerText XML attribute at construction and is later
 * replaced by the bound ProductsSectionTitle.title. bindViews changes the label only when data is
 * present, so an unbound header keeps its attribute text.
 */
package com.dorvano.locals.uimodule.components.sectionheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding3.GuidedTextBinding
import order.products.ProductsSectionTitle
import resources.R

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<ProductsSectionTitle, GuidedTextBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null

    private var text: String? = null

    override var mViewBinding: GuidedTextBinding = GuidedTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Gives full width and content height to a parent that adds this view without its own
        // params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        readAttributes(attrs)
        mViewBinding.labelText.text = text
    }

    /**
     * Takes a nullable set; with none, the text is cleared.
     */
    private fun readAttributes(attributes: AttributeSet?) {
        if (attributes != null) {
            val attributeValues = context.obtainStyledAttributes(attributes, R.styleable.SectionHeaderView)

            text = attributeValues.getString(R.styleable.SectionHeaderView_headerText)

            // The TypedArray must be recycled once the value is read.
            attributeValues.recycle()
        } else {
            text = null
        }
    }

    override fun bindViews() {
        val data = mViewData

        // Null data leaves whatever text is already shown.
        if (data != null) {
            mViewBinding.labelText.text = data.title
        }
    }
}
