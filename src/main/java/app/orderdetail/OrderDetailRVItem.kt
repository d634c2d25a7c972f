/*
 * Holds one list row as a data class, so every constructor field takes part in equals, hashCode
 * and copy. Only type and status lack defaults and must be passed, though status may still be
 * null.
 */
package app.orderdetail

import app.order.OrderInfoCardViewData
import app.order.summary.OrderSummaryCardViewData
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.PritaNixWarningText
import com.dorvano.locals.data.model.orderlist.response.PackagingInfo
import com.dorvano.locals.ui.view.customview.orderstatuscard.OrderStatusCardViewData
import java.util.ArrayList
import order.data.OrderInfoData
import order.gifting.OrderGiftingViewData
import order.packaging.PackagingCheckBoxData
import order.products.ProductsSectionTitle
import alvavik.AlvaVikViewData

data class OrderDetailRVItem(
    val type: Int,
    val orderInfo: OrderInfoData? = null,
    var orderProductList: ArrayList<OrderProductData>? = null,
    val status: Int?,
    val orderInfoCardViewData: OrderInfoCardViewData? = null,
    val orderSummaryCardViewData: OrderSummaryCardViewData? = null,
    val orderStatusCardViewData: OrderStatusCardViewData? = null,
    val productsSectionTitle: ProductsSectionTitle? = null,
    val packageAllProductsSwitchData: AlvaVikViewData? = null,
    val orderGiftingViewData: OrderGiftingViewData? = null,
    val packagingInfo: PackagingInfo? = null,
    val packagingCheckBoxData: PackagingCheckBoxData? = null,
    var packagingWarningText: String? = null,
    val isPritaNixEnabled: Boolean? = false,
    val pritaNixWarningText: PritaNixWarningText? = null
) {
    /**
     * No field of the outer class holds this type; both of its fields default to null.
     */
    data class OrderButtonData(
        val buttonType: Int? = null,
        val buttonTextId: Int? = null
    )
}
