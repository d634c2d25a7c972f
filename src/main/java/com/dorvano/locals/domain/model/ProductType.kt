/*
 * Product kinds, each with a numeric code and a unit label.
 */
package com.dorvano.locals.domain.model

enum class ProductType(val code: Int, val unit: String) {
    AMOUNT(0, "adet"), GR(1, "kg"), ML(2, "L")
}
