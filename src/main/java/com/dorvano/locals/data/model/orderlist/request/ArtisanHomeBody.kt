/*
 * Gson request body filtering orders by status list, date range and payment methods, paged by skip
 * and limit with the first 100 by default. The companion builds status lists from the
 * ArtisanOrder.OrderStatus constants.
 */
package com.dorvano.locals.data.model.orderlist.request

import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder

import com.google.gson.annotations.SerializedName

data class ArtisanHomeBody(
    @SerializedName("status") val status: List<Int>,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("paymentMethods") val paymentMethods: ArrayList<Int> = arrayListOf(1, 2, 3, 4),
    @SerializedName("skip") val skip: Int = 0,
    @SerializedName("limit") val limit: Int = 100
) {

    companion object {

        fun getActiveOrdersStatus(): ArrayList<Int> {
            return ArtisanOrder.OrderStatus.ACTIVE_ORDER_STATUS
        }

        fun getCompletedOrdersStatus(): ArrayList<Int> {
            return ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS
        }

        /**
         * Builds a new list with the active statuses first, then the completed ones. Changing the
         * result leaves both source lists untouched, and any status in both is kept twice.
         */
        fun getAllOrdersStatus(): ArrayList<Int> {
            val list = ArrayList<Int>()
            list.addAll(getActiveOrdersStatus())
            list.addAll(getCompletedOrdersStatus())
            return list
        }
    }

}
