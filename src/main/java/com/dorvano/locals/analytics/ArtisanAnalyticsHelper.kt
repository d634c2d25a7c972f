/*
 * Adds the artisan app's Segment vocabulary and a merchant identify call to the shared analytics
 * helper. The three enums hold the screen names, property keys and track event names. Callers pass
 * them to the inherited sendSegmentScreenEvent and sendSegmentTrackEvent, which send each
 * constant's value string. identifyMerchant builds a Traits object from fixed device data, the
 * merchant and shop ids and any optional chain or role details, then calls Segment identify with
 * the merchant id as the user id.
 */
package com.dorvano.locals.analytics

import android.app.Application
import app.prefs.PreferenceStore
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.segment.analytics.Analytics
import com.segment.analytics.Traits

class ArtisanAnalyticsHelper(application: Application, preferenceProvider: PreferenceStore) : AnalyticsHelper(application, preferenceProvider) {

    /**
     * Each value is sent as the Segment screen name, so editing a string changes the name that is
     * recorded.
     */
    enum class SegmentArtisanScreenEvent(override val value: String) : ScreenEvent {
        ACTIVE_ORDERS("Active Orders"),
        ORDER_DETAILS("Order Details"),
        ORDER_MAP_VIEW("Order Map")
    }

    /**
     * Keys are sent exactly as written, and their styles are mixed: snake_case, "sub-category",
     * "missing_product_IDs" and "product type" with a space. A renamed string becomes a separate
     * property downstream.
     */
    enum class SegmentArtisanParams(override val value: String) : AnalyticsParam {
        USERNAME("username"),
        MERCHANT_ID("merchant_id"),
        SHOP_NAME("shop_name"),
        SHOP_ID("shop_id"),
        SHOP_STATUS("shop_status"),
        COURIER_STATUS("courier_status"),
        CHAIN_NAME("chain_name"),
        CHAIN_ID("chain_id"),
        MERCHANT_ROLE("merchant_role"),
        ORDER_CANCELLED("order_cancelled"),
        CANCELLATION_REASON("cancellation_reason"),
        ORDER_STATUS("order_status"),
        ORDER_ID("order_id"),
        ORDER_TOTAL("order_total"),
        TOTAL_NUMBER_OF_PRODUCTS("total_number_of_products"),
        NUMBER_OF_DIFFERENT_PRODUCTS("number_of_different_products"),
        ALTERNATIVE_ITEMS_IN_BASKET("alternative_items_in_basket"),
        PRODUCT_PACKED("product_packed"),
        PRODUCT_ID("product_id"),
        LISTING_PRODUCT_ID("listing_product_id"),
        MISSING_PRODUCT_IDS("missing_product_IDs"),
        MISSING_PRODUCT_NAMES("missing_product_names"),
        CATEGORY("category"),
        SUBCATEGORY("sub-category"),
        QUANTITY("quantity"),
        PRICE("price"),
        PRODUCT_TYPE("product type"),
        CUISINE_TYPE("cuisine type"),
    }

    /**
     * The bracketed suffixes belong to the event name string and are sent with it.
     */
    enum class SegmentArtisanTrackEvent(override val value: String) : TrackEvent {
        SHOP_ACTIVE_STATUS_CLICKED("Shop Active Status Clicked"),
        COURIER_ACTIVE_STATUS_CLICKED("Courier Active Status Clicked"),
        REFRESH_ACTIVE_ORDERS("Refresh Active Orders"),
        REFRESH_COMPLETED_ORDERS("Refresh Completed Orders"),
        ORDER_ACCEPTED("Order Accepted"),
        ALL_PRODUCTS_PACKED("All Products Packed"),
        PRODUCT_PACKED("Product Packed"),
        ORDER_SEND_CLICKED("Order Send Clicked"),
        ORDER_DELIVERED_TO_CUSTOMER_IG("Order Delivered to Customer (IG)"),
        HANDOVER_THE_ORDER_TO_COURIER_CLICKED_GG("Handover the Order to Courier Clicked (GG)"),
        ORDER_CANCELLED("Order Cancelled"),
        CANCELLATION_POPUP_VIEWED("Cancellation Pop-up Viewed"),
        PRODUCT_CLOSED_SALE_TAPPED("Product closed to sale tapped"),
        PRODUCT_REMOVED("Product removed"),
        ALTERNATIVE_PRODUCT_SELECTED("Alternative product selected tapped"),
        CALLED_CUSTOMER_THROUGH_SUPPORT("Called Customer Through Support"),
        CALLED_CUSTOMER_SUPPORT("Called Customer Support"),
    }

    /**
     * Chain id, chain name and merchant role are added only when non-null. A missing value leaves
     * the trait out rather than sending it as null.
     */
    fun identifyMerchant(merchantId: String, shopName: String, shopId: String, chainId: String? = null, chainName: String? = null, merchantRole: String? = null) {
        val analytics = Analytics.with(application)

        val properties = Traits()
        // Device type and language are fixed literals here. Only the device id comes from stored
        // preferences, under the key "deviceId".
        properties.put(SegmentCommonParams.DEVICE_TYPE.value, "android")
        properties.put(SegmentCommonParams.LANGUAGE.value, "tr")
        properties.put(SegmentCommonParams.DEVICE_ID.value, preferenceProvider.getString("deviceId"))

        properties.put(SegmentArtisanParams.MERCHANT_ID.value, merchantId)
        properties.put(SegmentArtisanParams.SHOP_ID.value, shopId)
        properties.put(SegmentArtisanParams.SHOP_NAME.value, shopName)

        chainName?.let {
            properties.put(SegmentArtisanParams.CHAIN_NAME.value, chainName)
        }
        chainId?.let {
            properties.put(SegmentArtisanParams.CHAIN_ID.value, chainId)
        }
        merchantRole?.let {
            properties.put(SegmentArtisanParams.MERCHANT_ROLE.value, merchantRole)
        }

        // The merchant id is the identify user id and is also copied into the traits. The options
        // argument is left null.
        analytics.identify(merchantId, properties, null)
    }
}
