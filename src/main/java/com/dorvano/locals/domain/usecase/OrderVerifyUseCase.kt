/*
 * Asks the remote API to verify an order on the injected dispatcher. When that succeeds, it
 * records an order-accepted analytics event with the order's id, total and product counts. API
 * failures are passed through unchanged, while other result kinds and thrown exceptions become a
 * general error.
 */
package com.dorvano.locals.domain.usecase

import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderstatuschange.response.OrderVerifyResponse
import result.ApiError
import result.Result2 as ApiResult
import app.remote.ArtisanApi as ArtisanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrderVerifyUseCase(
        private val artisanRepository: ArtisanRepository,
        private val dispatcher: CoroutineDispatcher,
        private val artisanAnalyticsHelper: ArtisanAnalyticsHelper,
) {

    suspend fun execute(params: Param): ApiResult<OrderVerifyResponse> = try {
        withContext(dispatcher) {
            when (val apiResult = artisanRepository.verifyOrder(params.orderId)) {
                is ApiResult.Success -> {
                    // Unlike the prepare flow, the number of different products comes from the
                    // caller's Param rather than from a list size.
                    artisanAnalyticsHelper.sendSegmentTrackEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.ORDER_ACCEPTED,
                            hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>().apply {
                                put(ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID, params.orderId)
                                put(ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_TOTAL, params.totalPrice)
                                put(ArtisanAnalyticsHelper.SegmentArtisanParams.TOTAL_NUMBER_OF_PRODUCTS, params.totalNumberOfProducts)
                                put(ArtisanAnalyticsHelper.SegmentArtisanParams.NUMBER_OF_DIFFERENT_PRODUCTS, params.numberOfDifferentProducts)
                            })
                    ApiResult.Success(apiResult.value)
                }
                is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
                else -> ApiResult.Failure(ApiError(ErrorType.General))
            }
        }
    } catch (ex: Exception) {
        // Exceptions from the call or from sending analytics end here, so callers get a Failure
        // instead of the exception.
        ApiResult.Failure(ApiError(ErrorType.General))
    }

    /**
     * orderId is nullable and is passed to verifyOrder as it is, while the totals and counts are
     * used only for analytics.
     */
    data class Param(
            val orderId: String?,
            val totalPrice: String?,
            val numberOfDifferentProducts: Int,
            val totalNumberOfProducts: Int,
    )
}
