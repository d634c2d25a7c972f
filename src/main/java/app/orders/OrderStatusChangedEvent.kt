/*
 * Carries a nullable JSONObject for an order status change.
 */
package app.orders

import org.json.JSONObject

data class OrderStatusChangedEvent(val jsonObject: JSONObject?) {

}
