/*
 * Binds an OrderStatusCardViewData onto an inflated ReservationDetailBinding, showing a status
 * icon, a status label colored by outcome, and subTitle as the card title. bindViews reads
 * mViewData and switches on its status. Each status branch writes the icon, label, label color and
 * title, so a rebind with the other status overwrites what came before. Only a completed order can
 * show subTitlePrefix, struck through, in the subtitle view.
 */
package com.dorvano.locals.ui.view.customview.orderstatuscard

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import app.extensions.hide
import app.extensions.show
import app.resids.ColorResources
import app.resids.DrawableResources
import app.resids.StringIds
import app.ui.binding.ReservationDetailBinding
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent

class OrderStatusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<OrderStatusCardViewData, ReservationDetailBinding>(
    context,
    attrs,
    defStyleAttr
) {
    override var mViewBinding: ReservationDetailBinding =
        ReservationDetailBinding.inflate(LayoutInflater.from(context), this)
    override var shimmerLayoutId: Int? = null

    override fun bindViews() {
        val binding = mViewBinding
        // Nothing is written when no data is set, so the views keep their inflated or last bound
        // state.
        mViewData?.let { data ->
            when (data.status) {
                OrderStatusCardViewData.Status.COMPLETED -> {
                    binding.imageEnd.setImageDrawable(
                        AppCompatResources.getDrawable(context, DrawableResources.drawableCompleted)
                    )
                    binding.valueText.text = context.resources.getString(StringIds.orderStatusCompleted)
                    binding.valueText.setTextColor(context.resources.getColor(ColorResources.colorPositive))
                    binding.titleText.text = data.subTitle
                    with(binding.subtitleText) {
                        // The prefix line appears only when the prefix exists and differs from
                        // subTitle. For example, subTitle "B" with prefix "A" shows "A" struck
                        // through, while a prefix of "B" or null hides the line.
                        if (data.subTitlePrefix != null && data.subTitlePrefix != data.subTitle) {
                            show()
                            text = data.subTitlePrefix
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            hide()
                        }
                    }
                }
                OrderStatusCardViewData.Status.CANCELLED -> {
                    binding.imageEnd.setImageDrawable(
                        AppCompatResources.getDrawable(context, DrawableResources.drawableCancelled)
                    )
                    binding.valueText.text = context.resources.getString(StringIds.orderStatusCancelled)
                    binding.valueText.setTextColor(context.resources.getColor(ColorResources.colorNegative))
                    binding.titleText.text = data.subTitle
                    binding.subtitleText.hide()
                }
                // A null status changes no view and leaves whatever an earlier bind showed.
                null -> Unit
            }

        }
    }
}
