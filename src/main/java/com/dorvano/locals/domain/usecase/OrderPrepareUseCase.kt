/*
 * Sends an artisan's prepared order to the remote API on the injected dispatcher. Products are
 * split by sourceId: those without one become updated items carrying a new count or weight, and
 * those with one become alternative items with their selected amount. On success, an order-send
 * analytics event is recorded and the response is returned. API failures pass through unchanged,
 * and any thrown exception becomes a general error.
 */
package com.dorvano.locals.domain.usecase

import app.extensions.isNotEmptyString
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.orderdetail.PritaNixSelectedAmount
import com.dorvano.locals.data.model.orderdetail.PackagingUpdate
import com.dorvano.locals.data.model.orderdetail.PreparePritaNixItem
import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.model.orderdetail.PreparedUpdatedItem
import com.dorvano.locals.data.model.orderdetail.Toggles
import com.dorvano.locals.data.model.orderlist.response.CancelOrderResponse
import com.dorvano.locals.data.model.orderlist.response.Product
import result.ApiError
import result.Result2 as ApiResult
import app.remote.ArtisanApi as ArtisanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OrderPrepareUseCase(
    private val artisanRepository: ArtisanRepository,
    private val dispatcher: CoroutineDispatcher,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper,
) {

    suspend fun execute(params: Param): ApiResult<CancelOrderResponse> = try {
        withContext(dispatcher) {
            // Products with a null or empty sourceId are sent as updates keyed by their own id.
            val updatedItems = params.products.filter { it.sourceId.isNullOrEmpty() }
                .map {
                    // Products sold by weight or volume send price and weight, the rest send a count
                    when (it.type) {
                        "gr", "lt" -> PreparedUpdatedItem(it.id, it.totalPrice, newTotalWeight = it.totalWeight)
                        else -> PreparedUpdatedItem(it.id, newCount = it.count)
                    }
                }
            // Products whose sourceId passes isNotEmptyString go out as alternatives tied to that
            // sourceId. Each carries the selected amount's id (null when no amount is selected),
            // plus count, total price, total weight and price.
            val alternativeProducts =
                params.products.filter { it.sourceId.isNotEmptyString() }.map {
                    PreparePritaNixItem(
                        it.product,
                        it.sourceId,
                        PritaNixSelectedAmount(
                            it.selectedAmount?.id,
                            it.count,
                            it.totalPrice,
                            it.totalWeight,
                            it.price)
                    )
                }
            // The check checkMaskedCall == true turns a null flag into false, and the platform
            // field is fixed to "android".
            when (val apiResult = artisanRepository.prepareOrder(params.orderId, PrepareRequest(
                    alternativeProducts,
                    updatedItems,
                    params.packagingInfo,
                    Toggles(params.maskedCallPopUpType, params.checkMaskedCall == true),
                    "android"))) {
                is ApiResult.Success -> {
                    // The event fires only after the API reports success, so failed sends are
                    // never tracked.
                    artisanAnalyticsHelper.sendSegmentTrackEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.ORDER_SEND_CLICKED,
                        hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>().apply {
                            put(ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID, params.orderId)
                            put(ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_TOTAL, params.totalPrice)
                            put(ArtisanAnalyticsHelper.SegmentArtisanParams.TOTAL_NUMBER_OF_PRODUCTS, params.totalNumberOfProducts)
                            // This counts every entry in products, alternatives included: two
                            // updated lines plus one alternative report 3.
                            put(ArtisanAnalyticsHelper.SegmentArtisanParams.NUMBER_OF_DIFFERENT_PRODUCTS, params.products.size)
                        })
                    // The value is wrapped in a new Success so the result carries the declared
                    // CancelOrderResponse type.
                    ApiResult.Success(apiResult.value)
                }
                is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
                else -> ApiResult.Failure(ApiError(ErrorType.General))
            }
        }
    } catch (ex: Exception) {
        // Any exception from building the request, making the call or sending analytics collapses
        // into the same general error used for an unknown result kind.
        ApiResult.Failure(ApiError(ErrorType.General))
    }

    data class Param(val orderId: String?,
        val products: List<Product>,
        val totalPrice: String?,
        val totalNumberOfProducts: Int,
        val packagingInfo: PackagingUpdate?,
        val maskedCallPopUpType: String?,
        val checkMaskedCall: Boolean?)
}
