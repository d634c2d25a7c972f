/*
 * Models the JSON body of a product-detail response as a tree of Kotlin data classes for Gson,
 * with no logic beyond the generated members and one toString. The root holds a sellable entry
 * with its prices, currency and options, and wraps a Product. Product leads to MasterProduct, then
 * Category, CategoryInfo, Shelve, Shelf and Parent. There is no shared state and no required order
 * of calls; instances are plain values compared field by field through data class equals.
 */
package com.dorvano.locals.data.model.products.response

import com.google.gson.annotations.SerializedName

/**
 * Every property, and every element inside each list, is nullable, so any key may be absent and
 * each reader has to handle null, including null entries within lists. The SerializedName strings, not
 * the Kotlin names, match the payload, so a property can be renamed only if its key is kept.
 */
data class GetProductDetailResponse(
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
    val integrationProductId: String?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("maxCampaignProductCountPerOrder")
    val maxCampaignProductCountPerOrder: Int?,
    @SerializedName("maxSellCount")
    val maxSellCount: Int?,
    @SerializedName("merchantCode")
    val merchantCode: String?,
    @SerializedName("options")
    val options: List<Option?>?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("product")
    val product: Product?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("strikeoutPrice")
    val strikeoutPrice: Double?,
    @SerializedName("uid")
    val uid: String?
) {
    /**
     * Code, isoCode and symbol are three separate nullable strings, and nothing here ties them to
     * the Double prices, so price formatting has to pick one and fall back when it is null.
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
     * Carries the same three prices as the root, but quantity is a Double here while the root's
     * quantity is an Int, so code that moves a count between the two must convert it. It also has
     * a single artisanMenuUuid where the root and Product have lists.
     */
    data class Option(
        @SerializedName("artisanMenuUuid")
        val artisanMenuUuid: String?,
        @SerializedName("campaignedPrice")
        val campaignedPrice: Double?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("optionId")
        val optionId: Int?,
        @SerializedName("price")
        val price: Double?,
        @SerializedName("productId")
        val productId: Int?,
        @SerializedName("quantity")
        val quantity: Double?,
        @SerializedName("strikeoutPrice")
        val strikeoutPrice: Double?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("value")
        val value: Int?
    )

    /**
     * Repeats the root's artisanMenuIds and artisanMenuUids, and nothing keeps the two copies
     * equal. The same holds for masterProductId and masterProduct.id: either may be null on its
     * own, and nothing checks that they match.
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
        @SerializedName("masterProduct")
        val masterProduct: MasterProduct?,
        @SerializedName("masterProductId")
        val masterProductId: Int?,
        @SerializedName("medias")
        val medias: List<Media?>?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("productOptions")
        val productOptions: List<ProductOption?>?,
        @SerializedName("tags")
        val tags: List<Tag?>?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("vatRate")
        val vatRate: Double?
    ) {
        // The type here is a raw Int code, and no mapping for it exists in these classes.
        data class Tag(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("type")
            val type: Int?
        )

        // A product may list zero, one or many barcodes, and each sku can still be null.
        data class Barcode(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("sku")
            val sku: String?
        )

        // LeafShelfIds and rootShelfIds are flat id lists kept apart from the shelf objects
        // reached through categories, and nothing here keeps the two in step.
        data class MasterProduct(
            @SerializedName("categories")
            val categories: List<Category?>?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("isActive")
            val isActive: Boolean?,
            @SerializedName("leafShelfIds")
            val leafShelfIds: List<Int?>?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("rootShelfIds")
            val rootShelfIds: List<Int?>?
        ) {
            /**
             * Both this wrapper and its CategoryInfo have a sequence, so any sort has to state
             * which one it uses and where null values go.
             */
            data class Category(
                @SerializedName("category")
                val category: CategoryInfo?,
                @SerializedName("id")
                val id: Int?,
                @SerializedName("sequence")
                val sequence: Int?
            ) {
                /**
                 * The overridden toString prints the same eight properties the generated one
                 * would, while equals, hashCode and copy stay generated. Because of the renamed
                 * output, a logged Category reads as two Category names, for example
                 * Category(category=Category(description=null, id=3, isActive=true, parentId=1,
                 * sequence=2, shelves=[], title=Fruit, type=0), id=7, sequence=1). ParentId is
                 * only an id, not an object.
                 */
                data class CategoryInfo(
                    @SerializedName("description")
                    val description: String?,
                    @SerializedName("id")
                    val id: Int?,
                    @SerializedName("isActive")
                    val isActive: Boolean?,
                    @SerializedName("parentId")
                    val parentId: Int?,
                    @SerializedName("sequence")
                    val sequence: Int?,
                    @SerializedName("shelves")
                    val shelves: List<Shelve?>?,
                    @SerializedName("title")
                    val title: String?,
                    @SerializedName("type")
                    val type: Int?
                ) {
                    // Printed under the name Category
                    override fun toString(): String =
                        "Category(description=$description, id=$id, isActive=$isActive, parentId=$parentId, " +
                            "sequence=$sequence, shelves=$shelves, title=$title, type=$type)"

                    /**
                     * A link record with its own id next to the nested shelf, so Shelve.id and
                     * shelf.id are separate values and may differ.
                     */
                    data class Shelve(
                        @SerializedName("id")
                        val id: Int?,
                        @SerializedName("shelf")
                        val shelf: Shelf?
                    ) {
                        /**
                         * Holds both a parent object and a parentId, and either may be null
                         * without the other.
                         */
                        data class Shelf(
                            @SerializedName("id")
                            val id: Int?,
                            @SerializedName("isActive")
                            val isActive: Boolean?,
                            @SerializedName("parent")
                            val parent: Parent?,
                            @SerializedName("parentId")
                            val parentId: Int?,
                            @SerializedName("title")
                            val title: String?
                        ) {
                            /**
                             * Has no parent field of its own, so the object chain ends here, one
                             * level above the Shelf. Ancestors further up are reachable only as a
                             * parentId.
                             */
                            data class Parent(
                                @SerializedName("id")
                                val id: Int?,
                                @SerializedName("isActive")
                                val isActive: Boolean?,
                                @SerializedName("parentId")
                                val parentId: Int?,
                                @SerializedName("title")
                                val title: String?
                            )
                        }
                    }
                }
            }
        }

        // Type is a String here, unlike the Int type codes on Product and Tag. Url and key are
        // both nullable, so the image source needs a null check.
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

        // Has the same id, name, uid and value as Option but no prices or quantity, and nothing in
        // these classes links a ProductOption to an Option.
        data class ProductOption(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("uid")
            val uid: String?,
            @SerializedName("value")
            val value: Int?
        )
    }
}
