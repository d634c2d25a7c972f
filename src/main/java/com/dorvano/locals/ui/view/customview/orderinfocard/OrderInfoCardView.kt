/*
 * Order info card that shows the customer name, a courier line, an optional order note, the
 * delivery type and an optional action button, all taken from OrderInfoCardViewData in bindViews.
 */
package com.dorvano.locals.ui.view.customview.orderinfocard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.DeliveryTypeBinding
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import app.extensions.isNotEmptyString
import app.extensions.setVisible
import imagebutton.ImageButtonData
import app.order.OrderInfoCardViewData
import resources.R

class OrderInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<OrderInfoCardViewData, DeliveryTypeBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null
    override var mViewBinding: DeliveryTypeBinding =
        DeliveryTypeBinding.inflate(LayoutInflater.from(context), this)
    override fun bindViews() {
        mViewBinding.apply {
            mViewData?.also { orderInfoCardViewData ->
                subtitleText.text = orderInfoCardViewData.customerName
                // The courier line is visible only when deliveryType equals the one DeliveryType
                // constant compared here; its text is still formatted from the resource string
                // either way.
                secondText.setVisible(
                    orderInfoCardViewData.deliveryType == ShopInfoResponse.DeliveryType.GETIR_DELIVERY.type
                )
                secondText.text = String.format(context.getString(R.string.order_info_courier_name_text), orderInfoCardViewData.courierName)
                // The note group is shown only for a non-empty note; the note text is set even
                // while the group is hidden.
                group.setVisible(orderInfoCardViewData.orderNote.isNotEmptyString())
                firstText.text = orderInfoCardViewData.orderNote

                deliveryType.setDeliveryType(orderInfoCardViewData.deliveryType)

                // The button is visible only when an action exists; the icon id and the action are
                // passed to it even when the action is null.
                backButton.apply {
                    setVisible(orderInfoCardViewData.action != null)
                    setImageButtonData(ImageButtonData(imageResourceId = orderInfoCardViewData.actionButtonIconResId, onClick = orderInfoCardViewData.action))
                }

            }
        }
    }

}
