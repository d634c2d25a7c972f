/*
 * Shows a prompt line whose text can come from three places: the promptText XML attribute at
 * construction, setPrompt, or the bound SectionPromptData. Whichever of these runs last wins.
 * bindViews writes only to the view and not to the promptText field, so the field holds only the
 * attribute or setPrompt value.
 */
package com.dorvano.locals.uimodule.components.sectionprompt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding3.ViewSectionPromptBinding
import promptmodel.SectionPromptData
import resources.R

class SectionPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<SectionPromptData, ViewSectionPromptBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null

    private var promptText: String? = null

    override var mViewBinding: ViewSectionPromptBinding = ViewSectionPromptBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        readAttributes(attrs)
        mViewBinding.promptTextView.text = promptText
    }

    private fun readAttributes(attributes: AttributeSet?) {
        if (attributes != null) {
            // with makes getString and recycle act on the TypedArray, which is released after its
            // single read.
            with(context.obtainStyledAttributes(attributes, R.styleable.SectionPromptView)) {

                promptText = getString(R.styleable.SectionPromptView_promptText)

                recycle()
            }
        } else {
            promptText = null
        }
    }

    override fun bindViews() {
        mViewData?.let {
            // Null data skips this and keeps the current prompt.
            mViewBinding.promptTextView.text = it.promptText
        }
    }

    /**
     * Updates both the field and the label; a later bindViews with data overwrites the label
     * again.
     */
    fun setPrompt(promptText: String) {
        this.promptText = promptText

        mViewBinding.promptTextView.text = this.promptText
    }
}
