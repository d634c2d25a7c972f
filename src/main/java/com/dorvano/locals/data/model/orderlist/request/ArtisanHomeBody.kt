package com.dorvano.locals.data.model.orderlist.request

import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder

import com.google.gson.annotations.SerializedName as c_2

data class ArtisanHomeBody(
    @c_2("status") val status: List<Int>,
    @c_2("startDate") val startDate: String,
    @c_2("endDate") val endDate: String,
    @c_2("paymentMethods") val paymentMethods: ArrayList<Int> = arrayListOf(1, 2, 3, 4),
    @c_2("skip") val skip: Int = 0,
    @c_2("limit") val limit: Int = 100
) {

    companion object {

        fun getActiveOrdersStatus(): ArrayList<Int> {
            return ArtisanOrder.OrderStatus.ACTIVE_ORDER_STATUS
        }

        fun getCompletedOrdersStatus(): ArrayList<Int> {
            return ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS
        }

        /**
         * Builds a new list, active statuses first, so the shared status lists stay unchanged.
         */
        fun getAllOrdersStatus(): ArrayList<Int> {
            val list = ArrayList<Int>()
            list.addAll(getActiveOrdersStatus())
            list.addAll(getCompletedOrdersStatus())
            return list
        }
    }

}
