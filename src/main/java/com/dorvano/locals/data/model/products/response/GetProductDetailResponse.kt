package com.dorvano.locals.data.model.products.response

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every property, and every element inside each list, is nullable, so any key may be absent and
 * each reader has to handle null, including null entries within lists. The JsonKey strings, not
 * the Kotlin names, match the payload, so a property can be renamed only if its key is kept.
 */
data class GetProductDetailResponse(
    @JsonKey("artisanMenuIds")
    val artisanMenuIds: List<Int?>?,
    @JsonKey("artisanMenuUids")
    val artisanMenuUids: List<String?>?,
    @JsonKey("campaignedPrice")
    val campaignedPrice: Double?,
    @JsonKey("currency")
    val currency: Currency?,
    @JsonKey("description")
    val description: String?,
    @JsonKey("etcCode")
    val etcCode: String?,
    @JsonKey("id")
    val id: Int?,
    @JsonKey("integrationProductId")
    val integrationProductId: String?,
    @JsonKey("isActive")
    val isActive: Boolean?,
    @JsonKey("maxCampaignProductCountPerOrder")
    val maxCampaignProductCountPerOrder: Int?,
    @JsonKey("maxSellCount")
    val maxSellCount: Int?,
    @JsonKey("merchantCode")
    val merchantCode: String?,
    @JsonKey("options")
    val options: List<Option?>?,
    @JsonKey("price")
    val price: Double?,
    @JsonKey("product")
    val product: Product?,
    @JsonKey("quantity")
    val quantity: Int?,
    @JsonKey("strikeoutPrice")
    val strikeoutPrice: Double?,
    @JsonKey("uid")
    val uid: String?
) {
    data class Currency(
        @JsonKey("code")
        val code: String?,
        @JsonKey("id")
        val id: Int?,
        @JsonKey("isActive")
        val isActive: Boolean?,
        @JsonKey("isoCode")
        val isoCode: String?,
        @JsonKey("name")
        val name: String?,
        @JsonKey("symbol")
        val symbol: String?
    )

    /**
     * quantity is a Double here while the outer response's quantity is an Int, so moving a value
     * between them needs a conversion.
     */
    data class Option(
        @JsonKey("artisanMenuUuid")
        val artisanMenuUuid: String?,
        @JsonKey("campaignedPrice")
        val campaignedPrice: Double?,
        @JsonKey("id")
        val id: Int?,
        @JsonKey("name")
        val name: String?,
        @JsonKey("optionId")
        val optionId: Int?,
        @JsonKey("price")
        val price: Double?,
        @JsonKey("productId")
        val productId: Int?,
        @JsonKey("quantity")
        val quantity: Double?,
        @JsonKey("strikeoutPrice")
        val strikeoutPrice: Double?,
        @JsonKey("uid")
        val uid: String?,
        @JsonKey("value")
        val value: Int?
    )

    /**
     * artisanMenuIds and artisanMenuUids also exist on the outer response; the two copies are
     * separate fields and nothing here keeps them in agreement.
     */
    data class Product(
        @JsonKey("artisanMenuIds")
        val artisanMenuIds: List<Int?>?,
        @JsonKey("artisanMenuUids")
        val artisanMenuUids: List<String?>?,
        @JsonKey("barcodes")
        val barcodes: List<Barcode?>?,
        @JsonKey("description")
        val description: String?,
        @JsonKey("id")
        val id: Int?,
        @JsonKey("isActive")
        val isActive: Boolean?,
        @JsonKey("masterProduct")
        val masterProduct: MasterProduct?,
        @JsonKey("masterProductId")
        val masterProductId: Int?,
        @JsonKey("medias")
        val medias: List<Media?>?,
        @JsonKey("name")
        val name: String?,
        @JsonKey("productOptions")
        val productOptions: List<ProductOption?>?,
        @JsonKey("tags")
        val tags: List<Tag?>?,
        @JsonKey("type")
        val type: Int?,
        @JsonKey("uid")
        val uid: String?,
        @JsonKey("vatRate")
        val vatRate: Double?
    ) {
        data class Tag(
            @JsonKey("id")
            val id: Int?,
            @JsonKey("title")
            val title: String?,
            @JsonKey("type")
            val type: Int?
        )

        data class Barcode(
            @JsonKey("id")
            val id: Int?,
            @JsonKey("sku")
            val sku: String?
        )

        // Shelves are given twice: as flat rootShelfIds and leafShelfIds here, and as nested
        // objects under each category.
        data class MasterProduct(
            @JsonKey("categories")
            val categories: List<Category?>?,
            @JsonKey("id")
            val id: Int?,
            @JsonKey("isActive")
            val isActive: Boolean?,
            @JsonKey("leafShelfIds")
            val leafShelfIds: List<Int?>?,
            @JsonKey("name")
            val name: String?,
            @JsonKey("rootShelfIds")
            val rootShelfIds: List<Int?>?
        ) {
            /**
             * sequence appears both on this entry and on its CategoryInfo; they are read from
             * different JSON objects and can differ.
             */
            data class Category(
                @JsonKey("category")
                val category: CategoryInfo?,
                @JsonKey("id")
                val id: Int?,
                @JsonKey("sequence")
                val sequence: Int?
            ) {
                /**
                 * toString is written by hand, so a property added to this class stays out of the
                 * printed text until it is added to the string as well. equals, hashCode and copy
                 * are still generated from every constructor property.
                 */
                data class CategoryInfo(
                    @JsonKey("description")
                    val description: String?,
                    @JsonKey("id")
                    val id: Int?,
                    @JsonKey("isActive")
                    val isActive: Boolean?,
                    @JsonKey("parentId")
                    val parentId: Int?,
                    @JsonKey("sequence")
                    val sequence: Int?,
                    @JsonKey("shelves")
                    val shelves: List<Shelve?>?,
                    @JsonKey("title")
                    val title: String?,
                    @JsonKey("type")
                    val type: Int?
                ) {
                    // Printed under the name Category
                    override fun toString(): String =
                        "Category(description=$description, id=$id, isActive=$isActive, parentId=$parentId, " +
                            "sequence=$sequence, shelves=$shelves, title=$title, type=$type)"

                    data class Shelve(
                        @JsonKey("id")
                        val id: Int?,
                        @JsonKey("shelf")
                        val shelf: Shelf?
                    ) {
                        /**
                         * parent nests only one level; anything above it is reachable only through
                         * the parentId number, not as an object.
                         */
                        data class Shelf(
                            @JsonKey("id")
                            val id: Int?,
                            @JsonKey("isActive")
                            val isActive: Boolean?,
                            @JsonKey("parent")
                            val parent: Parent?,
                            @JsonKey("parentId")
                            val parentId: Int?,
                            @JsonKey("title")
                            val title: String?
                        ) {
                            /**
                             * Has no parent object of its own, so the shelf chain ends here with
                             * just parentId.
                             */
                            data class Parent(
                                @JsonKey("id")
                                val id: Int?,
                                @JsonKey("isActive")
                                val isActive: Boolean?,
                                @JsonKey("parentId")
                                val parentId: Int?,
                                @JsonKey("title")
                                val title: String?
                            )
                        }
                    }
                }
            }
        }

        data class Media(
            @JsonKey("alt")
            val alt: String?,
            @JsonKey("id")
            val id: Int?,
            @JsonKey("key")
            val key: String?,
            @JsonKey("type")
            val type: String?,
            @JsonKey("url")
            val url: String?
        )

        data class ProductOption(
            @JsonKey("id")
            val id: Int?,
            @JsonKey("name")
            val name: String?,
            @JsonKey("uid")
            val uid: String?,
            @JsonKey("value")
            val value: Int?
        )
    }
}
