/*
 * Holds mutable, nullable order details, including the minimum and maximum amounts a merchant may
 * charge.
 */
package order.data

data class OrderInfoData(
    var deliveryType: Int?,
    var shopName: String?,
    var approveCode: String?,
    var orderDate: String?,
    var paymentMethod: String?,
    var maxPossibleAmountMerchantCanCharge: Double?,
    var minPossibleAmountMerchantCanCharge: Double?
)
