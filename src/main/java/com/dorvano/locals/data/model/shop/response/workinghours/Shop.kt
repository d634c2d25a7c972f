/*
 * Holds a shop's opening and closing times as strings, either possibly null.
 */
package com.dorvano.locals.data.model.shop.response.workinghours

data class Shop(val closingTime: String?, val openingTime: String?)
