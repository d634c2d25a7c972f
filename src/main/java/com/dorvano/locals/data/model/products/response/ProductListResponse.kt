package com.dorvano.locals.data.model.products.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property here and in the nested types is nullable, including list elements, so each level
 * needs its own null check. A null data list says nothing about whether count or productCount is
 * present.
 */
data class ProductListResponse(
    @c_2("count")
    val count: Int?,
    @c_2("data")
    val data: List<Data?>?,
    @c_2("productCount")
    val productCount: ProductCount?
) {

    /**
     * Several fields repeat names found in the nested Product (id, uid, description, isActive,
     * artisanMenu lists). They are separate values, and nothing here keeps them equal. price,
     * campaignedPrice and strikeoutPrice are independent nullable Doubles with no ordering
     * enforced.
     */
    data class Data(
        @c_2("artisanMenuIds")
        val artisanMenuIds: List<Int?>?,
        @c_2("artisanMenuUids")
        val artisanMenuUids: List<String?>?,
        @c_2("campaignedPrice")
        val campaignedPrice: Double?,
        @c_2("currency")
        val currency: Currency?,
        @c_2("description")
        val description: String?,
        @c_2("etcCode")
        val etcCode: String?,
        @c_2("id")
        val id: Int?,
        @c_2("integrationProductId")
        val integrationProductId: Int?,
        @c_2("isActive")
        val isActive: Boolean?,
        @c_2("leafShelfIds")
        val leafShelfIds: List<Int?>?,
        @c_2("maxCampaignProductCountPerOrder")
        val maxCampaignProductCountPerOrder: Int?,
        @c_2("maxSellCount")
        val maxSellCount: Int?,
        @c_2("merchantCode")
        val merchantCode: String?,
        @c_2("price")
        val price: Double?,
        @c_2("product")
        val product: Product?,
        @c_2("quantity")
        val quantity: Int?,
        @c_2("rootShelfIds")
        val rootShelfIds: List<Int?>?,
        @c_2("strikeoutPrice")
        val strikeoutPrice: Double?,
        @c_2("uid")
        val uid: String?
    ) {
        data class Currency(
            @c_2("code")
            val code: String?,
            @c_2("id")
            val id: Int?,
            @c_2("isActive")
            val isActive: Boolean?,
            @c_2("isoCode")
            val isoCode: String?,
            @c_2("name")
            val name: String?,
            @c_2("symbol")
            val symbol: String?
        )

        /**
         * vatRate is a String, not a number, so it must be parsed before use in arithmetic.
         */
        data class Product(
            @c_2("artisanMenuIds")
            val artisanMenuIds: List<Int?>?,
            @c_2("artisanMenuUids")
            val artisanMenuUids: List<String?>?,
            @c_2("barcodes")
            val barcodes: List<Barcode?>?,
            @c_2("description")
            val description: String?,
            @c_2("id")
            val id: Int?,
            @c_2("isActive")
            val isActive: Boolean?,
            @c_2("masterProductId")
            val masterProductId: Int?,
            @c_2("medias")
            val medias: List<Media?>?,
            @c_2("name")
            val name: String?,
            @c_2("type")
            val type: Int?,
            @c_2("uid")
            val uid: String?,
            @c_2("vatRate")
            val vatRate: String?
        ) {
            data class Barcode(
                @c_2("id")
                val id: Int?,
                @c_2("sku")
                val sku: String?
            )

            data class Media(
                @c_2("alt")
                val alt: String?,
                @c_2("id")
                val id: Int?,
                @c_2("key")
                val key: String?,
                @c_2("type")
                val type: String?,
                @c_2("url")
                val url: String?
            )
        }
    }

    /**
     * Nothing here requires activeCount plus deactiveCount to equal totalCount, so read each field
     * rather than deriving one from the others.
     */
    data class ProductCount(
        @c_2("activeCount")
        val activeCount: Int?,
        @c_2("deactiveCount")
        val deactiveCount: Int?,
        @c_2("totalCount")
        val totalCount: Int?
    )
}
