/*
 * Turns the artisan's active and archived orders into one flat list of expandable rows for the
 * order screen. build is the only public entry point. It appends a header, then a prompt or one
 * item per order for the active list, then the same for the archive, with an optional total-price
 * row between the archive header and its rows. Each order row carries a card model made by
 * createOrderCardModel. That model combines column titles, detail values, three buttons and three
 * timers, all derived from the order's status code and its checkout, verify, prepare, cancel and
 * deliver timestamps. All user-facing text comes from the ResourceProvider passed down through
 * every helper.
 */
package app.orderlist

import app.expandable.ExpandableItem
import app.orderlist.extension.OrderListItemExtensionData
import app.orderlist.extension.OrderListItemExtensionsButtonData
import app.orderlist.extension.OrderListItemExtensionsContents
import app.orderlist.extension.OrderListItemExtensionsTexts
import app.orderlist.totalprice.OrderListTotalPriceData
import app.orderlist2.OrderListItemData
import app.resids.StringIds
import app.extensions.formatDateString
import app.extensions.formatDuration
import app.extensions.secondsBetween
import app.extensions.secondsSince
import app.resource.ResourceProvider
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder.OrderStatus
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.ui.view.customview.RenewButtonView
import com.dorvano.locals.ui.view.customview.orderlistextension.ButtonType
import com.dorvano.locals.ui.view.customview.orderlistextension.OrderCancelable
import com.dorvano.locals.uimodule.components.customprogress.CustomProgress
import order.list.header.OrderListHeaderData
import progress.data.CustomProgressData
import prompt.OrderListPromptData

/**
 * Holds the finished rows in display order, as produced by build in the companion.
 */
data class OrderListData(
    val list: List<ExpandableItem>
) {
    companion object {

        /**
         * True only for status 400 or 500; a null order or null status gives false. Decides
         * whether the cancel button is shown.
         */
        private fun isRejectedOrCancelled(order: ArtisanOrder?): Boolean =
                order?.status == 400 || order?.status == 500

        /**
         * The cancel button is visible for exactly the statuses for which getCancelInfoText
         * returns the cancel info text, so visibility and label follow the same 400/500 rule.
         */
        private fun createCancelButton(
            order: ArtisanOrder,
            resourceProvider: ResourceProvider
        ): OrderListItemExtensionsButtonData {
            return OrderListItemExtensionsButtonData(
                isVisible = isRejectedOrCancelled(order),
                text = getCancelInfoText(order, resourceProvider),
                buttonType = ButtonType.BUTTON_CANCEL
            )
        }

        /**
         * Seconds spent in the processing step, fed to the preparing timer. Status 500 counts from
         * verifyDate up to now, because that timer is still running. A status in
         * CANCELLED_ORDER_STATUS spans verifyDate to cancelDate, and any other status above 500
         * spans verifyDate to prepareDate. A null status, a status below 500 or a missing
         * verifyDate gives 0. Branches are tried in order, so 500 takes the first branch even if
         * it is also in the cancelled set.
         */
        private fun getProcessingDuration(order: ArtisanOrder): Long {
            val status = order.status ?: return 0L
            return when {
                status == 500 ->
                    order.verifyDate?.secondsSince() ?: 0L
                status in OrderStatus.CANCELLED_ORDER_STATUS ->
                    order.verifyDate?.secondsBetween(order.cancelDate) ?: 0L
                status > 500 ->
                    order.verifyDate?.secondsBetween(order.prepareDate) ?: 0L
                else -> 0L
            }
        }

        /**
         * Seconds since checkout for the overall timer. Because status < 900 is checked first,
         * every status below 900 counts from checkoutDate to now. The cancelled-set branch only
         * applies to cancelled statuses of 900 or more, and the remaining statuses of 900 or more
         * span checkoutDate to deliverDate. A null status or null checkoutDate gives 0.
         */
        private fun getDeliveryDuration(order: ArtisanOrder): Long {
            val status = order.status ?: return 0L
            return when {
                status < 900 ->
                    order.checkoutDate?.secondsSince() ?: 0L
                status in OrderStatus.CANCELLED_ORDER_STATUS ->
                    order.checkoutDate?.secondsBetween(order.cancelDate) ?: 0L
                status >= 900 ->
                    order.checkoutDate?.secondsBetween(order.deliverDate) ?: 0L
                else -> 0L
            }
        }

        /**
         * Seconds spent waiting for verification. While the status is 400 it counts from
         * checkoutDate to now; above 400 it is the fixed span from checkoutDate to verifyDate;
         * below 400 or null it is 0.
         */
        private fun getVerificationDuration(order: ArtisanOrder): Long {
            val status = order.status ?: return 0L
            return when {
                status == 400 ->
                    order.checkoutDate?.secondsSince() ?: 0L
                status > 400 ->
                    order.checkoutDate?.secondsBetween(order.verifyDate) ?: 0L
                else -> 0L
            }
        }

        /**
         * Builds the expandable card for one order. mPrevious is true for active-list rows and
         * false for archive rows (see build); it selects the column titles and detail values and
         * is passed on as isTypeActive. Each timer only ticks for the status matching its step:
         * verification while 400, preparing while 500, and overall while below 900 or when the
         * status is null.
         */
        private fun createOrderCardModel(
            order: ArtisanOrder,
            mPrevious: Boolean,
            resourceProvider: ResourceProvider
        ): OrderListItemExtensionData {
            // Button 1 always opens details. For status 500 the approve button takes slot 2 and
            // cancel takes slot 3; for every other status the two are swapped. The verification
            // and preparing bars use fixed totals of 120 and 480 seconds. For example, status 400
            // with checkout 30 seconds ago starts the verification bar at 30 of 120. The overall
            // timer sets no total and hides its bar.
            return OrderListItemExtensionData(
                texts = createColumnTitles(mPrevious, resourceProvider),
                contents = createDetailValues(mPrevious, order, resourceProvider),
                isTypeActive = mPrevious,
                orderCancelable = getCancelableState(order.status),
                verifyDate = order.verifyDate,
                extButton1 = OrderListItemExtensionsButtonData(
                    isVisible = true,
                    text = resourceProvider.getString(StringIds.detailButtonText),
                    buttonType = ButtonType.BUTTON_DETAIL
                ),
                extButton2 = if (order.status == 500)
                    createApproveButton(
                        order,
                        resourceProvider
                    )
                else
                    createCancelButton(
                        order,
                        resourceProvider
                    ),

                extButton3 = if (order.status == 500) {
                    createCancelButton(
                        order,
                        resourceProvider
                    )
                } else {
                    createApproveButton(
                        order,
                        resourceProvider
                    )
                },

                verifyProgress = CustomProgressData(
                    title = resourceProvider.getString(StringIds.verificationProgressTitle),
                    totalDurationInSecond = 2 * 60L,
                    initialDurationInSecond = getVerificationDuration(order),
                    isCounterActive = order.status == 400,
                    isShowProgressBar = true,
                    timeTextFormatter = createDurationFormatter()
                ),

                prepareProgress = CustomProgressData(
                    title = resourceProvider.getString(StringIds.processingProgressTitle),
                    totalDurationInSecond = 8 * 60L,
                    initialDurationInSecond = getProcessingDuration(order),
                    isCounterActive = order.status == 500,
                    isShowProgressBar = true,
                    timeTextFormatter = createDurationFormatter()
                ),

                totalProgress = CustomProgressData(
                    title = resourceProvider.getString(StringIds.deliveryProgressTitle),
                    initialDurationInSecond = getDeliveryDuration(order),
                    isCounterActive = order.status?.let { it < 900 } ?: true,
                    isShowProgressBar = false,
                    timeTextFormatter = createDurationFormatter()
                ),
                isGifting = order.isGifting
            )
        }

        /**
         * Maps each known status code to its own label; any other value, including null, shows
         * "-". A new status code needs a case and a string id here.
         */
        private fun getStatusText(status: Int?, resourceProvider: ResourceProvider): String {
            return when (status) {
                100 ->
                    resourceProvider.getString(StringIds.orderStatusText100)
                200 ->
                    resourceProvider.getString(StringIds.orderStatusText200)
                300 ->
                    resourceProvider.getString(StringIds.orderStatusText300)
                325 ->
                    resourceProvider.getString(StringIds.orderStatusText325)
                350 ->
                    resourceProvider.getString(StringIds.orderStatusText350)
                400 ->
                    resourceProvider.getString(StringIds.orderStatusText400)
                500 ->
                    resourceProvider.getString(StringIds.orderStatusText500)
                550 ->
                    resourceProvider.getString(StringIds.orderStatusText550)
                600 ->
                    resourceProvider.getString(StringIds.orderStatusText600)
                700 ->
                    resourceProvider.getString(StringIds.orderStatusText700)
                800 ->
                    resourceProvider.getString(StringIds.orderStatusText800)
                900 ->
                    resourceProvider.getString(StringIds.orderStatusText900)
                1000 ->
                    resourceProvider.getString(StringIds.orderStatusText1000)
                1500 ->
                    resourceProvider.getString(StringIds.orderStatusText1500)
                1600 ->
                    resourceProvider.getString(StringIds.orderStatusText1600)
                else ->
                    "-"
            }
        }

        /**
         * The approve button is always visible; its label comes from getDeliveryTypeText and is
         * empty for delivery type and status pairs that have no label there.
         */
        private fun createApproveButton(
            order: ArtisanOrder,
            resourceProvider: ResourceProvider
        ): OrderListItemExtensionsButtonData {
            return OrderListItemExtensionsButtonData(
                isVisible = true,
                text = getDeliveryTypeText(order, resourceProvider),
                buttonType = ButtonType.BUTTON_APPROVE
            )
        }

        /**
         * Active cards (mPrevious true) use the previousSecond and previousThird titles for
         * columns 2 and 3; columns 1 and 4 are the same for both lists.
         */
        private fun createColumnTitles(
            mPrevious: Boolean,
            resourceProvider: ResourceProvider
        ): OrderListItemExtensionsTexts =
                if (mPrevious) {
                    OrderListItemExtensionsTexts(
                        textExt11 = resourceProvider.getString(StringIds.firstColumnTitle),
                        textExt12 = resourceProvider.getString(StringIds.previousSecondColumnTitle),
                        textExt21 = resourceProvider.getString(StringIds.previousThirdColumnTitle),
                        textExt22 = resourceProvider.getString(StringIds.fourthColumnTitle)
                    )
                } else {
                    OrderListItemExtensionsTexts(
                        textExt11 = resourceProvider.getString(StringIds.firstColumnTitle),
                        textExt12 = resourceProvider.getString(StringIds.secondColumnTitle),
                        textExt21 = resourceProvider.getString(StringIds.thirdColumnTitle),
                        textExt22 = resourceProvider.getString(StringIds.fourthColumnTitle)
                    )
                }

        /**
         * Values line up with createColumnTitles. In both variants, column 1 is the formatted
         * checkout date (null when missing) and column 4 is the status label.
         */
        private fun createDetailValues(
            mPrevious: Boolean,
            order: ArtisanOrder,
            resourceProvider: ResourceProvider
        ): OrderListItemExtensionsContents =
                if (mPrevious) {
                    // Active card: column 2 stays empty, and column 3 shows the payment method's
                    // tr text, or "-" when there is none.
                    OrderListItemExtensionsContents(
                        textExt11 = order.checkoutDate?.formatDateString(),
                        textExt12 = "",
                        deliveryType = order.deliveryType,
                        textExt21 = order.paymentMethodText?.tr ?: "-",
                        textExt22 = getStatusText(
                            status = order.status,
                            resourceProvider = resourceProvider
                        )
                    )
                } else {
                    // Archive card: column 2 is the formatted verify date (null when verifyDate is
                    // null), and column 3 is the formatted cancel date, or "-" when cancelDate is
                    // null.
                    OrderListItemExtensionsContents(
                        textExt11 = order.checkoutDate?.formatDateString(),
                        textExt12 = order.verifyDate?.formatDateString(),
                        deliveryType = order.deliveryType,
                        textExt21 = order.cancelDate?.formatDateString() ?: "-",
                        textExt22 = getStatusText(
                            status = order.status,
                            resourceProvider = resourceProvider
                        )
                    )
                }

        /**
         * ORDER_CANCELABLE is checked before ORDER_TIMER_CANCELABLE, so a status listed in both
         * counts as plainly cancelable. A status in neither set, including null, is not
         * cancelable.
         */
        private fun getCancelableState(status: Int?): OrderCancelable =
                when {
                    status in OrderStatus.ORDER_CANCELABLE ->
                        OrderCancelable.ORDER_CANCELABLE
                    status in OrderStatus.ORDER_TIMER_CANCELABLE ->
                        OrderCancelable.ORDER_TIMER_CANCELABLE
                    else ->
                        OrderCancelable.ORDER_NOT_CANCELABLE
                }

        /**
         * Returns the cancel info text only for status 400 or 500 and an empty string otherwise,
         * matching the visibility rule in isRejectedOrCancelled.
         */
        private fun getCancelInfoText(order: ArtisanOrder?, resourceProvider: ResourceProvider): String =
                when (order?.status) {
                    400,
                    500 ->
                    {
                        resourceProvider.getString(StringIds.cancelInfoText)
                    }
                    else -> ""
                }

        /**
         * Picks the approve label from the delivery type and status. Both types share the 400
         * text; type 1 adds labels for 500 and 550, and type 2 for 500 and 700. Any other pair, an
         * unknown delivery type or a null order yields an empty string. For example, deliveryType
         * 2 with status 550 gives "".
         */
        private fun getDeliveryTypeText(
            order: ArtisanOrder?,
            resourceProvider: ResourceProvider
        ): String {
            return when {
                // A true comparison here means order is non-null, which lets order.status be read
                // without a safe call.
                order?.deliveryType == 1 ->
                    when (order.status) {
                        400 ->
                            resourceProvider.getString(StringIds.approveTextStatus400)
                        500 ->
                            resourceProvider.getString(StringIds.approveTextDelivery1Status500)
                        550 ->
                            resourceProvider.getString(StringIds.approveTextDelivery1Status550)
                        else ->
                            ""
                    }
                order?.deliveryType == 2 ->
                    when (order.status) {
                        400 ->
                            resourceProvider.getString(StringIds.approveTextStatus400)
                        500 ->
                            resourceProvider.getString(StringIds.approveTextDelivery2Status500)
                        700 ->
                            resourceProvider.getString(StringIds.approveTextDelivery2Status700)
                        else ->
                            ""
                    }
                else -> ""
            }
        }

        /**
         * Adapts formatDuration to the progress view's TextFormatter interface, so the view can
         * render elapsed seconds as text.
         */
        private class CustomProgressFormatter : CustomProgress.TextFormatter {
            override fun format(seconds: Long): String =
                    formatDuration(seconds)
        }

        /**
         * Returns a new formatter on each call, so each of the three timers on a card gets its own
         * instance.
         */
        private fun createDurationFormatter() =
                CustomProgressFormatter()

        /**
         * Assembles the rows. A null list means its data is still loading and shows a loading
         * prompt. An empty list shows the matching empty message; otherwise there is one row per
         * order, in the given order. openOrder and openArchive become the click actions of the two
         * headers, which share headerDataId.
         */
        fun build(
            headerDataId: String,
            artisanOrderList: ArrayList<ArtisanOrder>?,
            orderArchiveList: ArrayList<ArtisanOrder>?,
            totalPrice: Double?,
            resourceProvider: ResourceProvider,
            openOrder: RenewButtonView.OnRenewListener?,
            openArchive: RenewButtonView.OnRenewListener?
        ): OrderListData {
            val items = ArrayList<ExpandableItem>()
            items += OrderListHeaderData(
                    id = headerDataId,
                    orderListTypeText = resourceProvider.getString(StringIds.orderListTitle),
                    onClickAction = openOrder)
            // Prompts in both sections use id "-1", so ids are not unique across the list.
            if (artisanOrderList == null)
                items += OrderListPromptData(id = "-1", status = OrderListPromptData.statusLoading)
            else {
                if (artisanOrderList.isEmpty())
                    items += OrderListPromptData(
                        id = "-1",
                        status = OrderListPromptData.statusMessage,
                        message = resourceProvider.getString(StringIds.emptyOrderListMessage)
                    )
                else {
                    // Active rows set isActive to true, build the card with mPrevious true, and
                    // set isGGOrder when deliveryType is 1. Missing client or courier locations
                    // become 0.0 coordinates.
                    for (artisanOrder in artisanOrderList) {
                        items += OrderListItemData(
                            id = artisanOrder.id,
                            confirmationCode = artisanOrder.confirmationId,
                            status = artisanOrder.status,
                            customerName = artisanOrder.client?.name,
                            price = artisanOrder.totalPrice.toString(),
                            dateTime = artisanOrder.checkoutDate?.formatDateString(),
                            isActive = true,
                            lat = artisanOrder.client?.location?.lat ?: 0.0,
                            lon = artisanOrder.client?.location?.lon ?: 0.0,
                            cancelOrderData = CancelOrderData.fromArtisanOrder(artisanOrder),
                            courierLat = artisanOrder.courier?.location?.lat ?: 0.0,
                            courierLon = artisanOrder.courier?.location?.lon ?: 0.0,
                            orderListItemExtensionData = createOrderCardModel(
                                mPrevious = true,
                                order = artisanOrder,
                                resourceProvider = resourceProvider
                            ),
                            isGGOrder = artisanOrder.deliveryType == 1,
                            totalNumberOfProducts = artisanOrder.totalNumberOfProducts(),
                            numberOfDifferentProducts = artisanOrder.products?.size ?: 0
                        )
                    }
                }
            }

            // area archive section
            items += OrderListHeaderData(
                    id = headerDataId,
                    orderListTypeText = resourceProvider.getString(StringIds.archiveListTitle),
                    onClickAction = openArchive)
            // The total-price row is added only when totalPrice is not null, placed after the
            // archive header and before any archive rows. For example, 125.5 is shown as "125.5"
            // via Double.toString.
            if (totalPrice != null) {
                items += OrderListTotalPriceData(
                        id = "0",
                        totalPrice = totalPrice.toString())
            }
            if (orderArchiveList == null)
                items += OrderListPromptData(id = "-1", status = OrderListPromptData.statusLoading)
            else {
                if (orderArchiveList.isEmpty())
                    items += OrderListPromptData(
                        id = "-1",
                        status = OrderListPromptData.statusMessage,
                        message = resourceProvider.getString(StringIds.emptyArchiveListMessage)
                    )
                else {
                    // Archive rows mirror the active ones but set isActive to false, build the
                    // card with mPrevious false, and pass no isGGOrder.
                    for (orderArchive in orderArchiveList) {
                        items += OrderListItemData(
                            id = orderArchive.id,
                            confirmationCode = orderArchive.confirmationId,
                            status = orderArchive.status,
                            customerName = orderArchive.client?.name,
                            price = orderArchive.totalPrice.toString(),
                            dateTime = orderArchive.checkoutDate?.formatDateString(),
                            isActive = false,
                            lat = orderArchive.client?.location?.lat ?: 0.0,
                            lon = orderArchive.client?.location?.lon ?: 0.0,
                            cancelOrderData = CancelOrderData.fromArtisanOrder(orderArchive),
                            courierLat = orderArchive.courier?.location?.lat ?: 0.0,
                            courierLon = orderArchive.courier?.location?.lon ?: 0.0,
                            orderListItemExtensionData = createOrderCardModel(
                                mPrevious = false,
                                order = orderArchive,
                                resourceProvider = resourceProvider
                            ),
                            totalNumberOfProducts = orderArchive.totalNumberOfProducts(),
                            numberOfDifferentProducts = orderArchive.products?.size ?: 0
                        )
                    }
                }
            }
            return OrderListData(list = items)
        }
    }
}
