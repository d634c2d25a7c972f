/*
 * Builds the order summary card's view data from a nullable order. It reads the payment text,
 * confirmation id, checkout date, delivery address, the do-not-knock flag and gifting receiver
 * details, and forwards both click callbacks unchanged. A private builder joins the address parts,
 * inserting localized labels taken from the resource provider.
 */
package com.dorvano.locals.ui.mapper

import app.extensions.formatDateString
import app.ext.ifNotEmptyOrNull
import app.extensions.orFalse
import app.order.summary.OrderSummaryCardViewData
import app.resids.StringIds
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder

class OrderDetailOrderSummaryCardViewDataMapper(private val resourceProvider: ResourceProvider) {

    /**
     * The street address goes on its own line. Apt, door and floor follow on the next line, each
     * as a space, its label and then its value. For example, address "Main St 5" with floor "3"
     * gives "Main St 5\n " + floorLabel + "3".
     */
    private fun getOrderAddressString(order: ArtisanOrder?) =
        StringBuilder().apply {
            order?.client?.deliveryAddress?.address.ifNotEmptyOrNull {
                append(this)
                append("\n")
            }

            order?.client?.deliveryAddress?.aptNo.ifNotEmptyOrNull {
                append(" ")
                // The value is appended straight after the label, so any separator must come from
                // the label string itself.
                append(resourceProvider.getString(StringIds.aptNoLabel))
                append(this)
            }

            order?.client?.deliveryAddress?.doorNo.ifNotEmptyOrNull {
                append(" ")
                append(resourceProvider.getString(StringIds.doorNoLabel))
                append(this)
            }

            order?.client?.deliveryAddress?.floor.ifNotEmptyOrNull {
                append(" ")
                append(resourceProvider.getString(StringIds.floorLabel))
                append(this)
            }
        }.toString()

    fun toCardViewData(
        order: ArtisanOrder?,
        onCallReceiverClick: (() -> Unit)?,
        onDoNotKnockClick: (() -> Unit)?
    ): OrderSummaryCardViewData {
        val paymentMethod = order?.paymentMethodText?.tr
        val confirmationCode = order?.confirmationId

        // The client code is the part of the phone number after the "/"
        val clientCode = order?.client?.clientPhoneNumber?.split("/")?.takeIf { it.size > 1 }?.get(1)

        val orderDate = order?.checkoutDate?.let { it.formatDateString() }
        val addressText = getOrderAddressString(order)
        val addressDescText = order?.client?.deliveryAddress?.description
        // This is the only field given a non-null default. The others stay null when the order or
        // its parts are missing.
        val doNotKnock = order?.doNotKnock.orFalse()

        val receiverName = order?.giftingParameters?.receiverName
        val receiverGSM = order?.giftingParameters?.receiverGSM
        val receiverCallPin = order?.giftingParameters?.receiverCallPin

        // Arguments are positional, so several String fields could be swapped silently if this
        // order or the constructor's order changes.
        return OrderSummaryCardViewData(
            paymentMethod,
            confirmationCode,
            orderDate,
            addressText,
            addressDescText,
            clientCode,
            doNotKnock,
            receiverName,
            receiverGSM,
            receiverCallPin,
            onCallReceiverClick,
            onDoNotKnockClick
        )
    }
}
