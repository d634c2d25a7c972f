/*
 * Holds the shape of a product-list JSON response, read into these classes by Gson through the
 * @SerializedName keys. The root carries a count, a list of Data entries and a ProductCount
 * summary. Each Data entry adds pricing, quantity, currency and shelf ids around a nested Product,
 * which in turn lists barcodes and media. Every property and list element is nullable, so a
 * missing or null JSON value reaches callers as null and has to be checked before use.
 */
package com.dorvano.locals.data.model.products.response

import com.google.gson.annotations.SerializedName

/**
 * The count field and the nested ProductCount are read from separate keys, so nothing here makes
 * them agree. The data list can also hold null entries, not just be null itself.
 */
data class ProductListResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("data")
    val data: List<Data?>?,
    @SerializedName("productCount")
    val productCount: ProductCount?
) {

    /**
     * Some fields share names with fields on the nested Product, such as id, uid, description,
     * isActive and the artisan menu lists. They are separate JSON keys, so the entry and its
     * product can carry different values. The three prices are separate nullable Doubles, so each
     * can be absent on its own.
     */
    data class Data(
        @SerializedName("artisanMenuIds")
        val artisanMenuIds: List<Int?>?,
        @SerializedName("artisanMenuUids")
        val artisanMenuUids: List<String?>?,
        @SerializedName("campaignedPrice")
        val campaignedPrice: Double?,
        @SerializedName("currency")
        val currency: Currency?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("etcCode")
        val etcCode: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("integrationProductId")
        val integrationProductId: Int?,
        @SerializedName("isActive")
        val isActive: Boolean?,
        @SerializedName("leafShelfIds")
        val leafShelfIds: List<Int?>?,
        @SerializedName("maxCampaignProductCountPerOrder")
        val maxCampaignProductCountPerOrder: Int?,
        @SerializedName("maxSellCount")
        val maxSellCount: Int?,
        @SerializedName("merchantCode")
        val merchantCode: String?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("product")
        val product: Product?,
        @SerializedName("quantity")
        val quantity: Int?,
        @SerializedName("rootShelfIds")
        val rootShelfIds: List<Int?>?,
        @SerializedName("strikeoutPrice")
        val strikeoutPrice: Double?,
        @SerializedName("uid")
        val uid: String?
    ) {
        /**
         * The code and isoCode fields come from different JSON keys, so they are kept as separate
         * strings.
         */
        data class Currency(
            @SerializedName("code")
            val code: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("isActive")
            val isActive: Boolean?,
            @SerializedName("isoCode")
            val isoCode: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("symbol")
            val symbol: String?
        )

        /**
         * The vatRate field arrives as a String rather than a number, so any arithmetic on it
         * needs parsing first. The type field is a raw Int with no mapping here.
         */
        data class Product(
            @SerializedName("artisanMenuIds")
            val artisanMenuIds: List<Int?>?,
            @SerializedName("artisanMenuUids")
            val artisanMenuUids: List<String?>?,
            @SerializedName("barcodes")
            val barcodes: List<Barcode?>?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("isActive")
            val isActive: Boolean?,
            @SerializedName("masterProductId")
            val masterProductId: Int?,
            @SerializedName("medias")
            val medias: List<Media?>?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("type")
            val type: Int?,
            @SerializedName("uid")
            val uid: String?,
            @SerializedName("vatRate")
            val vatRate: String?
        ) {
            /**
             * Each barcode pairs its own id with an sku string, and a product can list several of
             * them.
             */
            data class Barcode(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("sku")
                val sku: String?
            )

            /**
             * The url and key fields are separate nullable strings, so a media entry may carry
             * either one, both or neither.
             */
            data class Media(
                @SerializedName("alt")
                val alt: String?,
                @SerializedName("id")
                val id: Int?,
                @SerializedName("key")
                val key: String?,
                @SerializedName("type")
                val type: String?,
                @SerializedName("url")
                val url: String?
            )
        }
    }

    /**
     * The three counts are read from their own keys, and nothing here checks that totalCount
     * matches the active and deactive counts added together.
     */
    data class ProductCount(
        @SerializedName("activeCount")
        val activeCount: Int?,
        @SerializedName("deactiveCount")
        val deactiveCount: Int?,
        @SerializedName("totalCount")
        val totalCount: Int?
    )
}
