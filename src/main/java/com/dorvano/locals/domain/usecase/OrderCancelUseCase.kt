/*
 * Cancels an order through the repository on the given dispatcher. Only when the cancel succeeds
 * does it send an ORDER_CANCELLED analytics event. The repository receives the reason id, order
 * id, popup type and missing product ids, while orderStatus, the names list and the two flags feed
 * only the analytics params. A Failure keeps the repository's error, and other results or thrown
 * exceptions map to a General failure.
 */
package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi
import result.ApiError
import result.Result2
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderlist.response.CancelOrderResponse
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrderCancelUseCase(
    private val artisanRepository: ArtisanApi,
    private val dispatcher: CoroutineDispatcher,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper
) {

    /**
     * Every field is nullable, and the defaults let callers pass only the first four fields.
     */
    data class Param(
        val cancelReasonId: String?,
        val orderId: String?,
        val popupType: String?,
        val orderStatus: Int?,
        val note: String? = "",
        val missingProducts: List<String>? = null,
        val missingProductsNames: List<String>? = null,
        val isMissingProduct: Boolean? = false,
        val isPriceNotUpdated: Boolean? = false
    )

    // Tracking params are only sent for missing-product or price-not-updated cancellations
    private fun buildTrackingParams(param: Param): HashMap<AnalyticsHelper.AnalyticsParam, Any?>? {
        /**
         * The flags are nullable Booleans, so only an explicit true counts. For example,
         * isMissingProduct = null with isPriceNotUpdated = true still builds the map, while null
         * or false for both gives null.
         */
        return if (param.isMissingProduct == true || param.isPriceNotUpdated == true) {
            // Each value is stored as given, so a null id or list becomes a null entry rather than
            // a missing key.
            HashMap<AnalyticsHelper.AnalyticsParam, Any?>().apply {
                this[ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID] = param.orderId
                this[ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_STATUS] = param.orderStatus
                this[ArtisanAnalyticsHelper.SegmentArtisanParams.CANCELLATION_REASON] = param.cancelReasonId
                this[ArtisanAnalyticsHelper.SegmentArtisanParams.MISSING_PRODUCT_IDS] = param.missingProducts
                this[ArtisanAnalyticsHelper.SegmentArtisanParams.MISSING_PRODUCT_NAMES] = param.missingProductsNames
            }
        } else {
            null
        }
    }

    suspend fun execute(param: Param): Result2<CancelOrderResponse> {
        try {
            return withContext(dispatcher) {
                when (val result = artisanRepository.cancelOrder(
                    param.cancelReasonId, param.orderId,
                    param.popupType, param.missingProducts
                )) {
                    is Result2.Success -> {
                        // The event is sent for every successful cancel, and for other reasons its
                        // params argument is null rather than an empty map. If this call throws,
                        // the already completed cancel is reported as a General failure.
                        artisanAnalyticsHelper.sendSegmentTrackEvent(
                            ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.ORDER_CANCELLED,
                            buildTrackingParams(param)
                        )

                        Result2.Success(result.data)
                    }
                    is Result2.Failure -> {
                        Result2.Failure(result.error)
                    }
                    else -> {
                        Result2.Failure(ApiError(ErrorType.General))
                    }
                }
            }
        } catch (ex: Exception) {
            return Result2.Failure(ApiError(ErrorType.General))
        }
    }
}
