/*
 * Signs the user out on the given dispatcher. It copies the merchant id and username into an
 * analytics map, calls dismiss on the token listener, and blanks the stored user and shop fields.
 * It then unsubscribes from the shop topic, resets the session and finally sends a SIGNED_OUT
 * event built from the copied values.
 */
package com.dorvano.locals.domain.usecase

import app.remote.ArtisanApi
import app.remote.ShopProfile
import result.ApiError
import result.Result2
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import listener.ActionListener

class LogoutUseCase(
    private val tokenRepository: ActionListener,
    private val userRepository: ShopProfile,
    private val dispatcher: CoroutineDispatcher,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper,
    private val artisanRepository: ArtisanApi
) {
    /**
     * The steps run in the order written. If any of them throws, the rest are skipped and a
     * General failure is returned, so the profile may be left only partly cleared.
     */
    suspend fun execute(param: Unit): Result2<Unit> {
        try {
            return withContext(dispatcher) {
                // Capture the user's identity before the stored data is cleared
                val map = HashMap<AnalyticsHelper.AnalyticsParam, Any?>()
                map[ArtisanAnalyticsHelper.SegmentArtisanParams.MERCHANT_ID] = userRepository.id
                map[ArtisanAnalyticsHelper.SegmentArtisanParams.USERNAME] = userRepository.name

                tokenRepository.dismiss()

                // User and shop fields are reset to empty values, not null. The id and name already
                // put in the map above keep their values.
                userRepository.userName = ""
                userRepository.userId = ""
                userRepository.setAdmin(false)
                userRepository.shopId = ""

                artisanRepository.unsubscribeFromShopTopic()
                artisanRepository.resetSession()

                // The event is sent only after every reset step has succeeded. It carries the
                // values captured before clearing.
                artisanAnalyticsHelper.sendSegmentTrackEvent(
                    AnalyticsHelper.SegmentCommonTrackEvent.SIGNED_OUT, map
                )

                return@withContext Result2.Success<Unit>(Unit)
            }
        } catch (ex: Exception) {
            return Result2.Failure(ApiError(ErrorType.General))
        }
    }
}
