package app.orderlist

import app.resids.StringIds
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch

/**
 * The shop open/close switch and the courier switch of the order list.
 */
data class WorkHoursSwitchData(
    val storeTitle: String,
    val isStoreChecked: Boolean,
    val storeCheckedListener: CustomSwitch.CheckedListener,
    val courierTitle: String,
    val isCourierChecked: Boolean,
    val courierCheckedListener: CustomSwitch.CheckedListener,
    val isCourierVisible: Boolean
) {
    companion object {
        /**
         * The store switch is on while the shop is open; the courier switch follows
         * isCourierAvailable and is offered only to shops served by the platform's couriers.
         */
        fun build(
            shopInfo: ShopInfoResponse,
            resourceProvider: ResourceProvider,
            storeCheckedListener: CustomSwitch.CheckedListener,
            courierCheckedListener: CustomSwitch.CheckedListener
        ) = WorkHoursSwitchData(
            storeTitle = resourceProvider.getString(StringIds.storeSwitchTitle),
            isStoreChecked = shopInfo.status == ShopInfoResponse.ShopStatus.OPEN.status,
            storeCheckedListener = storeCheckedListener,
            courierTitle = resourceProvider.getString(StringIds.courierSwitchTitle),
            isCourierChecked = shopInfo.isCourierAvailable,
            courierCheckedListener = courierCheckedListener,
            isCourierVisible = shopInfo.deliveryTypes.contains(ShopInfoResponse.DeliveryType.GETIR_DELIVERY.type)
        )
    }
}
