/*
 * Turns product-list filters into a URL query string that starts with "?". produceParams always
 * adds the merchant codes, limit and offset, then adds each optional filter only when it is
 * non-null. Every parameter goes through GetProductListQueryBuilder, which appends "key=value&" to
 * its string and drops the final "&" in build.
 */
package com.dorvano.locals.data.model.products.request

import java.net.URLEncoder

data class GetProductListRequest(
    val merchantCode: String,
    val merchantTypeCode: String,
    val limit: Int = 100,
    val offset: Int = 0,
    val shelfId: Int? = null,
    val parentShelfId: Int? = null,
    val query: String? = null,
    val isActive: Boolean? = null,
) {
    companion object {
        const val KEY_MERCHANT_CODE = "merchantCode"
        const val KEY_MERCHANT_TYPE_CODE = "merchantTypeCode"
        const val KEY_LIMIT = "limit"
        const val KEY_OFFSET = "offset"
        const val KEY_SHELF_ID = "shelfId"
        const val KEY_PARENT_SHELF_ID = "parentShelfId"
        const val KEY_PRODUCT_NAME = "productName"
        const val KEY_IS_ACTIVE = "isActive"
    }

    class GetProductListQueryBuilder {
        var baseUrl: String = "?"

        fun addParam(key: String, value: String): GetProductListQueryBuilder {
            // Only the value is URL-encoded, using UTF-8 form encoding, so a space becomes "+";
            // keys go in unchanged.
            baseUrl += "$key=${URLEncoder.encode(value, "UTF-8")}&"
            return this
        }

        // Drops the trailing separator
        fun build(): String = baseUrl.dropLast(1)
    }

    /**
     * With codes "A" and "B" and all defaults, this returns
     * "?merchantCode=A&merchantTypeCode=B&limit=100&offset=0".
     */
    fun produceParams(): String {
        val queryBuilder = GetProductListQueryBuilder()
            .addParam(KEY_MERCHANT_CODE, merchantCode)
            .addParam(KEY_MERCHANT_TYPE_CODE, merchantTypeCode)
            .addParam(KEY_LIMIT, limit.toString())
            .addParam(KEY_OFFSET, offset.toString())

        shelfId?.let {
            queryBuilder.addParam(KEY_SHELF_ID, it.toString())
        }

        parentShelfId?.let {
            queryBuilder.addParam(KEY_PARENT_SHELF_ID, it.toString())
        }

        // Blank or whitespace-only search text adds nothing; other text is sent under the
        // productName key.
        query?.let {
            if (it.isNotBlank()) queryBuilder.addParam(KEY_PRODUCT_NAME, it)
        }

        isActive?.let {
            queryBuilder.addParam(KEY_IS_ACTIVE, it.toString())
        }

        return queryBuilder.build()
    }
}
