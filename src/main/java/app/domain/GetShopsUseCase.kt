/*
 * Wraps reading the shop list from ShopProfile in a Result2, turning any exception into a general
 * API error; the unit argument is ignored.
 */
package app.domain

import result.ApiError
import result.Result2
import app.remote.ShopProfile
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse

class GetShopsUseCase(private val userRepository: ShopProfile) {

    suspend fun fetchShops(unit: Unit): Result2<List<ArtisanLoginResponse.Shop>?> = try {
        Result2.Success(userRepository.shops)
    } catch (e: Exception) {
        Result2.Failure(ApiError(ErrorType.General))
    }
}
