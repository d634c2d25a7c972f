/*
 * Marks an order as delivered through the remote artisan API on the injected dispatcher, and on
 * success records a Segment tracking event built from the order's id, total and product counts.
 * The caller gets Unit on success. A Failure from the API keeps its error, while any other result
 * or thrown exception becomes a general error.
 */
package com.dorvano.locals.domain.usecase

import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.remote.ArtisanApi as ArtisanRepository

class OrderDeliverUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper
) {
    suspend fun execute(param: Param): ApiResult<Unit> = try {
        withContext(dispatcher) {
            when (val result = artisanRepository.deliverOrder(param.orderId)) {
                is ApiResult.Success -> {
                    // The event is sent only in the Success branch, so a delivery the server
                    // rejects is never tracked.
                    artisanAnalyticsHelper.sendSegmentTrackEvent(
                        key = ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.ORDER_DELIVERED_TO_CUSTOMER_IG,
                        params = hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>(
                            ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID to param.orderId,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_TOTAL to param.totalPrice,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.TOTAL_NUMBER_OF_PRODUCTS to param.totalNumberOfProducts,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.NUMBER_OF_DIFFERENT_PRODUCTS to param.numberOfDifferentProducts
                        )
                    )
                    ApiResult.Success(Unit)
                }
                is ApiResult.Failure -> ApiResult.Failure(result.error)
                else -> ApiResult.Failure(ApiError(ErrorType.General))
            }
        }
    } catch (ex: Exception) {
        // Exceptions from the remote call and from the analytics send both end here and become
        // ErrorType.General.
        ApiResult.Failure(ApiError(ErrorType.General))
    }

    /**
     * Values are forwarded unchanged, nulls included: orderId goes to the API call, and all four
     * fields go into the event params.
     */
    data class Param(
        val orderId: String?,
        val totalPrice: String?,
        val numberOfDifferentProducts: Int,
        val totalNumberOfProducts: Int
    )
}
