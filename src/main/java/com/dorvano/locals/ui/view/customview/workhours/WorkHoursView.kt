/*
 * Fills four text fields of a summary-row layout from WorkHoursData. The store's work-hours type
 * and time go to the detail and value texts. The courier's type and time go to the subtitle and
 * title texts.
 */
package com.dorvano.locals.ui.view.customview.workhours

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.ui.binding.OrderSummaryBinding
import resources.R
import app.orderlist.WorkHoursData

class WorkHoursView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseShimmerComponent<WorkHoursData, OrderSummaryBinding>(context, attrs, defStyleAttr) {

    override var mViewBinding: OrderSummaryBinding =
        OrderSummaryBinding.inflate(LayoutInflater.from(context), this)
    override var shimmerLayoutId: Int? = R.layout.shimmer_component_row_summary_item_e

    override fun bindViews() {
        // With null data nothing is written, so the texts from the previous bind stay visible.
        if (mViewData != null) {
            val binding = mViewBinding
            binding.detailText.text = mViewData!!.workHoursTypeText
            binding.valueText.text = mViewData!!.workHoursTimeText
            // The courier values go into the subtitle/title pair rather than the detail/value
            // pair.
            binding.subtitleText.text = mViewData!!.courierWorkHoursTypeText
            binding.titleText.text = mViewData!!.courierWHoursTimeText

        }
    }
}
