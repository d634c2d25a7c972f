/*
 * Fills an order summary card from OrderSummaryCardViewData with payment, confirmation code, date,
 * address, client code, receiver details, a do-not-knock row and an optional maps link. Most
 * optional rows are shown only when their source string passes isNotEmptyString, and their text is
 * written either way. Taps are handed to lambdas carried in the data, so the card keeps no state
 * beyond its binding.
 */
package com.dorvano.locals.ui.view.customview.ordersummarycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.extensions.hide
import app.extensions.isNotEmptyString
import app.extensions.setVisible
import app.order.summary.OrderSummaryCardViewData
import app.ui.binding.ExtendedDetailBinding
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent

class OrderSummaryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<OrderSummaryCardViewData, ExtendedDetailBinding>(
    context,
    attrs,
    defStyleAttr
) {
    override var mViewBinding: ExtendedDetailBinding =
        ExtendedDetailBinding.inflate(LayoutInflater.from(context), this)
    override var shimmerLayoutId: Int? = null

    override fun bindViews() {
        mViewBinding.apply {
            mViewData?.also { data ->
                groupFirst.setVisible(data.paymentMethodText.isNotEmptyString())
                textLabel15.text = data.paymentMethodText
                textLabel8.text = data.confirmationCode
                textLabel13.text = data.orderDate

                groupSecond.setVisible(data.addressText.isNotEmptyString())
                textLabel4.text = data.addressText
                groupThird.setVisible(data.addressDescText.isNotEmptyString())
                textLabel2.text = data.addressDescText
                textLabel5.setVisible(data.clientCode.isNotEmptyString())
                textLabel6.text = data.clientCode
                groupFourth.setVisible(data.receiverName.isNotEmptyString())
                textLabel10.text = data.receiverName
                groupFifth.setVisible(data.receiverPhone.isNotEmptyString())
                // Phone and PIN share one label, so phone "555" and PIN "12" give "555 / 12". The
                // row's visibility depends only on receiverPhone.
                textLabel17.text = "%s / %s".format(data.receiverPhone, data.receiverPin)
                groupSixth.setVisible(data.doNotKnock)
                textLabel17.setOnClickListener { onDataClick(data, it) }

                // also returns its non-null receiver, so the elvis branch runs only when
                // onMapClick is null. Even with a handler, the link stays hidden when addressText
                // is empty.
                data.onMapClick?.also {
                    textNote.setOnClickListener { view -> onMapsClick(it, view) }
                    textNote.setVisible(data.addressText.isNotEmptyString())
                } ?: textNote.hide()
            }
        }
    }

    private fun onMapsClick(handler: () -> Unit, view: View) {
        handler()
    }

    private fun onDataClick(data: OrderSummaryCardViewData, view: View) {
        // The tap does nothing when onCallReceiverClick is null.
        data.onCallReceiverClick?.invoke()
    }

}
