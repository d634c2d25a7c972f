/*
 * Hosts two views from one inflated layout and fills the start one with the terms data and the end
 * one with the confidential data. It aligns their buttons to opposite sides.
 */
package com.dorvano.locals.uimodule.components.termsconfidential

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding3.ViewTermsConfidentialBinding
import termsconfidential.TermsConfidentialData

class TermsConfidentialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the root is attached by hand in init.
     */
    val binding = ViewTermsConfidentialBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }


    fun setData(data: TermsConfidentialData?) {
        // Null data changes nothing, and previous content stays.
        data?.let {
            binding.startView.setData(it.termsData)
            binding.endView.setData(it.confidentialData)
            binding.endView.setButtonGravity(Gravity.END)
            binding.startView.setButtonGravity(Gravity.START)

        }
    }

}
