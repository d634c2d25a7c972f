/*
 * Carries a nullable JSONObject for a new artisan order event.
 */
package app.orders

import org.json.JSONObject

data class NewArtisanOrderEvent(val jsonObject: JSONObject?)
