/*
 * Opens or closes a shop through the artisan API on the given dispatcher, then reports the attempt
 * as a segment analytics event. Before opening, it asks the remote data source whether the shop
 * may open. Every path leads to one result, and that result decides both the event's success flag
 * and the returned Result2<Unit>. Any exception becomes a general failure.
 */
package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi
import app.api.service.ArtisanApi as RemoteDataSource
import result.ApiError
import result.Result2
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShopSwitchUseCase(
        private val artisanRepository: ArtisanApi,
        private val dispatcher: CoroutineDispatcher,
        private val artisanAnalyticsHelper: ArtisanAnalyticsHelper,
        private val remoteDataSource: RemoteDataSource
) {
    suspend fun execute(param: Param): Result2<Unit> {
        return try {
            withContext(dispatcher) {
                // Closing the shop only calls closeShop, while opening needs a shop id and a
                // passing canOpenShop check before openShop is called.
                val result = if (!param.shopOpen) artisanRepository.closeShop() else {
                    val shopId = param.shopId
                    // A null shopId while opening fails at once, with no remote call, but the
                    // analytics event is still sent with successful set to false.
                    if (shopId == null) Result2.Failure(ApiError(ErrorType.General))
                    else {
                        val canOpenShopResponse = remoteDataSource.canOpenShop(shopId)
                        if (canOpenShopResponse is Result2.Success) {
                            if (!canOpenShopResponse.data.shopCanOpen) {
                                // When the check refuses, only the first entry of canOpenErrors is
                                // used. A null or empty list gives a plain general failure
                                // instead.
                                val canOpenShopStatus = canOpenShopResponse.data.canOpenErrors?.firstOrNull()

                                // The messageId of that first error is carried into the returned
                                // ApiError.
                                if (canOpenShopStatus != null) Result2.Failure(ApiError(null, null, null, canOpenShopStatus.messageId, ErrorType.General)) else Result2.Failure(ApiError(ErrorType.General))
                            } else artisanRepository.openShop()
                        } else if (canOpenShopResponse is Result2.Failure) Result2.Failure(canOpenShopResponse.error) else Result2.Failure(ApiError(ErrorType.General))
                    }
                }
                // Any result that is not a Success counts as unsuccessful, including the refusal
                // cases above, for both the event and the return value.
                val isSuccess = result is Result2.Success
                val analyticParams = hashMapOf<AnalyticsHelper.AnalyticsParam, Any>(
                    ArtisanAnalyticsHelper.SegmentArtisanParams.SHOP_STATUS to param.shopOpen,
                    AnalyticsHelper.SegmentCommonParams.SUCCESSFULL to isSuccess)

                // The event is sent for success and failure alike. SHOP_STATUS records the
                // requested state from param.shopOpen, not whether the switch took effect. An
                // exception thrown earlier skips the event.
                artisanAnalyticsHelper.sendSegmentTrackEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.SHOP_ACTIVE_STATUS_CLICKED, analyticParams)
                when {
                    isSuccess -> Result2.Success(Unit)
                    // Failures from closeShop, openShop or canOpenShop keep their own error.
                    result is Result2.Failure -> Result2.Failure(result.error)
                    else -> Result2.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (exception: Exception) {
            Result2.Failure(ApiError(ErrorType.General))
        }
    }

    /**
     * shopId is read only when shopOpen is true.
     */
    data class Param(
        val shopOpen: Boolean,
        val shopId: String?
    )
}
