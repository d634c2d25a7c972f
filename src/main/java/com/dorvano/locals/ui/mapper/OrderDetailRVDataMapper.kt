/*
 * Builds the ordered list of OrderDetailRVItem rows for an order detail screen from an
 * ArtisanOrder and optional ShopInfoResponse. buildOrderDetailItems is the entry point: it appends
 * rows in a fixed sequence, and the order status plus the gifting and packaging data decide which
 * optional rows appear. The product row's list comes from buildOrderProducts, which first regroups
 * products through orderProductsBySource and then maps each one to OrderProductData. Labels come
 * from the injected resourceProvider, and the summary card is delegated to
 * orderSummaryCardViewDataMapper.
 */
package com.dorvano.locals.ui.mapper

import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.orderlist.response.GiftingParameters
import com.dorvano.locals.data.model.orderlist.response.Product
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import app.extensions.isNotEmptyString
import order.gifting.OrderGiftingViewData
import java.math.BigDecimal
import orderlist.mapper.OrderCardDataMapper
import orderlist.mapper.OrderDetailMapper
import orderlist.mapper.OrderStatusCardMapper
import app.orderdetail.OrderDetailRVItem
import order.packaging.PackagingCheckBoxData
import app.resids.StringIds
import app.resource.ResourceProvider
import alvavik.AlvaVikViewData
import order.products.ProductsSectionTitle

/**
 * Holds only its two constructor dependencies, so every call to buildOrderDetailItems builds a
 * fresh list.
 */
class OrderDetailRVDataMapper(
    private val resourceProvider: ResourceProvider,
    private val orderSummaryCardViewDataMapper: OrderDetailOrderSummaryCardViewDataMapper,
) {

    // Orders products so that each one with a sourceId follows the product whose id it references.
    private fun orderProductsBySource(products: List<Product>?): List<Product> {
        // These are the products that reference another product. Null input leaves this null,
        // which the next check treats like an empty list.
        val sourceProducts = products?.filter { it.sourceId.isNotEmptyString() }

        // With no referencing products, the input order is kept as is, and a null list becomes an
        // empty one.
        return if (sourceProducts.isNullOrEmpty()) {
            products ?: emptyList()
        } else products?.filter { it.sourceId.isNullOrEmpty() }.orEmpty().flatMap {
            // A new list per head lets flatMap concatenate the groups in head order.
            ArrayList<Product>().apply {
                add(it)
                addAll(sourceProducts.filter { product -> product.sourceId == it.id })
            }
        }
    }

    /**
     * Returns an empty list for a null order. Inside apply, names such as status, isGifting and
     * isPritaNixEnabled resolve to the order, not to the product.
     */
    private fun buildOrderProducts(artisanOrder: ArtisanOrder?): ArrayList<OrderProductData> {
        val products = arrayListOf<OrderProductData>()


        artisanOrder?.apply {
            // status belongs to the order, so when it is null every iteration is skipped and no
            // product rows are produced.
            orderProductsBySource(this.products).forEach { product ->

                if (status == null) return@forEach

                // For "gr" and "lt" the option is the selected amount's text. For other types,
                // unit is cast to Double and truncated, so 2.0 gives "2" followed by the unit
                // label. Any exception, such as a failed cast, is printed and leaves the option
                // null.
                val weightInfo = try {
                    when (product.type) {
                        "gr", "lt" -> {
                            product.selectedAmount?.amountText
                        }
                        else -> {
                            "${(product.unit as Double).toInt()} ${resourceProvider.getString(StringIds.unitText)}"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Keeps only specs with both a name and a value, formats each with
                // displaySpecFormat, and joins them with the default ", " separator. A null spec
                // list gives null text.
                val displaySpecText = product.displaySpecValues
                    ?.filter { it.value.isNotEmptyString() && it.name.isNotEmptyString() }
                    ?.joinToString { displaySpec ->
                        getResourceProvider().getString(StringIds.displaySpecFormat)
                            .format(displaySpec.name, displaySpec.value)
                    }

                val orderProductData = OrderProductData(
                    productId = product.id,
                    status = status!!.toInt(),
                    productName = product.name.tr,
                    productAttributesText = displaySpecText,
                    price = OrderProductData.Amount(product.price, "\u20ba"),
                    struckPrice = product.struckPrice?.let { price -> OrderProductData.Amount(price, "\u20ba") },
                    type = product.type,
                    quantity = getNewProductCount(product).toString(),
                    originalQuantity = getOldProductCount(product).toString(),
                    totalPrice = OrderProductData.Amount(getNewPrice(product)),
                    originalTotalPrice = OrderProductData.Amount(getOldPrice(product)),
                    option = weightInfo,
                    quantityList = (0..product.count).map { it.toString() },
                    note = product.note,
                    barcodes = product.barcodes,
                    maxPossiblePrice = product.maxPossiblePrice?.let { price -> OrderProductData.Amount(price, "\u20ba") },
                    minPossiblePrice = product.minPossiblePrice?.let { price -> OrderProductData.Amount(price, "\u20ba") },
                    maxTotalWeight = product.maxTotalWeight,
                    minTotalWeight = product.minTotalWeight,
                    originalUnitWeight = product.selectedAmount?.let { BigDecimal(it.amount) } ?: BigDecimal.ZERO,
                    totalWeight = getNewProductTotalWeight(product),
                    originalTotalWeight = getOldProductTotalWeight(product),
                    imageUrl = product.imageURL,
                    isAlternative = isPritaNix(product),
                    isGifting = isGifting,
                    sourceId = product.sourceId,
                    subCategoryId = product.subCategoryId,
                    categoryId = product.categoryId,
                    shelfIds = product.shelfIds,
                    menuProductId = product.product,
                    vendorCode = product.vendorCode,
                    etcCode = product.etcCode,
                    isPritaNixEnabled = isPritaNixEnabled,
                    pritaNixWarningText = pritaNixWarningText
                )

                // Rows are added in the regrouped order from orderProductsBySource.
                products.add(orderProductData)
            }
        }



        return products
    }

    /**
     * Returns text only when bagCount equals the minimum or the maximum, and null otherwise or
     * when packagingInfo is null. If the minimum equals the maximum, the minimum message wins
     * because the when branches are checked in order.
     */
    private fun getPackagingText(artisanOrder: ArtisanOrder): String? {
        return artisanOrder.packagingInfo?.let {
            when (it.bagCount) {
                it.minBagCount -> resourceProvider.getString(StringIds.minBagCountFormat).format(it.minBagCount)
                it.maxBagCount -> resourceProvider.getString(StringIds.maxBagCountFormat).format(it.maxBagCount)
                else -> null
            }

        }
    }

    /**
     * buildOrderProducts reaches the provider through this accessor inside its formatting lambda.
     */
    fun getResourceProvider() = resourceProvider

    /**
     * True only when the parameters exist and at least one of the sender name or the gifting note
     * is non-empty.
     */
    private fun hasGiftingDetails(giftingParameters: GiftingParameters?): Boolean {
        return giftingParameters != null &&
            (giftingParameters.senderName.isNotEmptyString() || giftingParameters.giftingNote.isNotEmptyString())
    }

    /**
     * Row order matters: status card, info card, products title, products, switch, gifting block,
     * packaging block, summary card, trailing row. Each row's type number selects which data field
     * is filled.
     */
    fun buildOrderDetailItems(
        artisanOrder: ArtisanOrder?,
        shopInfoResponse: ShopInfoResponse?,
        orderInfoActionForCall: () -> Unit,
        summaryAction: (() -> Unit)?,
        summarySecondaryAction: (() -> Unit)?
    ): List<OrderDetailRVItem> {
        val itemsList = arrayListOf<OrderDetailRVItem>()
        // A null order yields an empty list.
        artisanOrder?.let { artisanOrder ->

            if (ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS.contains(artisanOrder.status)) {
                itemsList.add(
                    OrderDetailRVItem(
                        type = 4,
                        status = artisanOrder.status,
                        orderStatusCardViewData = OrderStatusCardMapper.toStatusCard(artisanOrder)
                    )
                )
            }

            // The info card is always added and receives the call action.
            itemsList.add(
                OrderDetailRVItem(
                    type = 2,
                    status = artisanOrder.status,
                    orderInfoCardViewData = OrderCardDataMapper.toOrderCardData(
                        artisanOrder,
                        orderInfoActionForCall
                    )
                )
            )

            // Type 5 title rows are reused for the products, gifting and packaging sections, and
            // are told apart only by their title and the isExpectedOrderSection flag.
            itemsList.add(
                OrderDetailRVItem(
                    type = 5,
                    status = artisanOrder.status,
                    productsSectionTitle = ProductsSectionTitle(
                        title = resourceProvider.getString(StringIds.productsSectionTitle)
                    )
                )
            )

            // A single row carries the whole product list along with the order detail data built
            // with the shop info.
            itemsList.add(
                OrderDetailRVItem(
                    type = 1,
                    orderInfo = OrderDetailMapper.toOrderDetailData(
                        artisanOrder,

                        shopInfoResponse
                    ),
                    orderProductList = buildOrderProducts(artisanOrder),
                    status = artisanOrder.status
                )
            )

            // The switch row appears only for status 500, right after the products.
            if (artisanOrder.status == 500) {
                itemsList.add(
                    OrderDetailRVItem(
                        type = 6,
                        status = artisanOrder.status,
                        packageAllProductsSwitchData = AlvaVikViewData(
                            desc = resourceProvider.getString(StringIds.switchTitle)
                        )
                    )
                )
            }

            // Gifting rows need both the order's isGifting flag and a non-empty sender name or
            // note, so a gifting order with no details shows no gifting section.
            if (artisanOrder.isGifting && hasGiftingDetails(artisanOrder.giftingParameters)) {
                itemsList.add(
                    OrderDetailRVItem(
                        type = 5,
                        status = artisanOrder.status,
                        productsSectionTitle = ProductsSectionTitle(
                            title = resourceProvider.getString(StringIds.giftingSectionTitle),
                            isExpectedOrderSection = true
                        )
                    )
                )

                itemsList.add(
                    OrderDetailRVItem(
                        type = 11,
                        status = artisanOrder.status,
                        orderGiftingViewData = OrderGiftingViewData(
                            firstNote = artisanOrder.giftingParameters?.senderName,
                            secondNote = artisanOrder.giftingParameters?.giftingNote
                        )
                    )
                )
            }

            // The packaging block needs status 500 and a packagingInfo with isPackable set to
            // true. It adds four rows in a fixed order: title, info, warning text (which may be
            // null), and checkbox.
            if (artisanOrder.status == 500 && artisanOrder.packagingInfo?.isPackable == true) {
                //Packaging Section
                itemsList.add(
                    OrderDetailRVItem(
                        type = 5,
                        status = artisanOrder.status,
                        productsSectionTitle = ProductsSectionTitle(
                            title = resourceProvider.getString(StringIds.packagingSectionTitle)
                        )
                    )
                )

                itemsList.add(
                    OrderDetailRVItem(
                        type = 8,
                        status = artisanOrder.status,
                        packagingInfo = artisanOrder.packagingInfo
                    )
                )

                itemsList.add(
                    OrderDetailRVItem(
                        type = 10,
                        status = artisanOrder.status,
                        packagingWarningText = getPackagingText(artisanOrder)
                    )
                )

                // The checkbox always starts unchecked, and any checked state is not read from the
                // order here.
                itemsList.add(
                    OrderDetailRVItem(
                        type = 9,
                        status = artisanOrder.status,
                        packagingCheckBoxData = PackagingCheckBoxData(
                            isChecked = false,
                            firstText = resourceProvider.getString(StringIds.packagingCheckBoxText),
                            secondText = resourceProvider.getString(StringIds.packagingDisclosureText)
                        )
                    )
                )
            }

            // The summary card is always added, and both actions are passed through even when
            // null.
            itemsList.add(
                OrderDetailRVItem(
                    type = 3,
                    status = artisanOrder.status,
                    orderSummaryCardViewData = orderSummaryCardViewDataMapper.toCardViewData(
                        artisanOrder,
                        summaryAction,
                        summarySecondaryAction
                    )
                )
            )

            // For status 500, a type 7 row with no data payload is always the last item.
            if (artisanOrder.status == 500) {
                itemsList.add(
                    OrderDetailRVItem(
                        type = 7,
                        status = artisanOrder.status
                    )
                )
            }
        }

        // The list is rebuilt on every call, so callers get a new instance each time.
        return itemsList
    }
}
