/*
 * Response body holding only an optional result, which defaults to null.
 */
package com.dorvano.locals.data.model.orderstatuschange.response

import com.dorvano.locals.data.model.common.ResultResponse

data class OrderVerifyResponse(
    val result: ResultResponse? = null,
)
