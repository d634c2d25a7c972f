/*
 * Signs a merchant in on the given dispatcher. It checks the email and password, calls login on
 * ArtisanApi, and on success requires a role. It then stores the token, last shop, credentials and
 * profile fields before sending analytics. Empty or badly formed credentials, a missing role, a
 * failed call and any thrown Exception all become failure results carrying an ErrorType, rather
 * than escaping execute.
 */
package com.dorvano.locals.domain.usecase

import app.extensions.isValidEmail
import app.remote.ArtisanApi
import app.remote.ShopProfile
import result.ApiError
import result.Result2 as ApiResult
import listener.ActionListener
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginUseCase constructor (
        private val artisanRepository: ArtisanApi,
        private val userRepository: ShopProfile,
        private val tokenRepository: ActionListener,
        private val artisanAnalyticsHelper: ArtisanAnalyticsHelper,
        private val dispatcher: CoroutineDispatcher) {

    data class Param(val email: String, val pass: String)

    /**
     * Only empty strings fail this check, so a password made only of spaces passes it.
     */
    private fun usernameAndPasswordExists(param: Param) = param.email.isNotEmpty() && param.pass.isNotEmpty()

    suspend fun execute(param: Param): ApiResult<ArtisanLoginResponse> {
        return try {
            withContext(dispatcher) {
                // The empty check runs first, so an empty email reports EmptyLoginCredential
                // rather than EmailValidationError.
                if (usernameAndPasswordExists(param).not()) return@withContext ApiResult.Failure(ApiError(ErrorType.EmptyLoginCredential))
                if (param.email.isValidEmail().not()) return@withContext ApiResult.Failure(ApiError(ErrorType.EmailValidationError))

                val response = artisanRepository.login(param.email, param.pass)
                when (response) {
                    is ApiResult.Success -> {
                        val loginModel = response.value
                        // A successful login without a role returns UserRoleError before anything
                        // is stored, so no token, shop, credentials or profile fields are saved.
                        if (loginModel.isRoleAvailable().not()) {
                            return@withContext ApiResult.Failure(ApiError(ErrorType.UserRoleError))
                        }
                        tokenRepository.onMessage(loginModel.tokenCode)
                        artisanRepository.saveLastShop(loginModel.profile.lastShop)
                        artisanRepository.saveCredentials(loginModel.profile.id, param.email)
                        val isAdmin = loginModel.profile.isAdmin

                        userRepository.setAdmin(isAdmin)
                        userRepository.userId = loginModel.profile.id
                        // A null profile name leaves the stored user name unchanged.
                        loginModel.profile.name?.let { userRepository.userName = it }

                        userRepository.userMail = param.email
                        userRepository.shops = loginModel.shops
                        // This runs after the setters because tracking reads the user id and name
                        // back from userRepository.
                        trackSignIn(loginModel)
                        ApiResult.Success(response.value)
                    }
                    is ApiResult.Failure -> ApiResult.Failure(response.error)
                    else -> ApiResult.Failure(ApiError(ErrorType.General))
                }
            }
        } catch (e: Exception) {
            // Exceptions from the login call or from any storage step all collapse into
            // ErrorType.General. Values saved before the exception stay saved.
            ApiResult.Failure(ApiError(ErrorType.General))
        }
    }

    /**
     * Identifies the merchant with the shop and name of the first chain shop, passing null when
     * there is none. It then sends a SIGNED_IN event keyed by userRepository.id and
     * userRepository.name. A null loginModel sends nothing.
     */
    private fun trackSignIn(loginModel: ArtisanLoginResponse?) {
        loginModel?.let {
            artisanAnalyticsHelper.identifyMerchant(
                    userRepository.id, userRepository.userId, userRepository.userName,
                    it.chainShops?.firstOrNull()?.shop,
                    it.chainShops?.firstOrNull()?.name, it.getRole().toString())
            artisanAnalyticsHelper.sendSegmentTrackEvent(
                    AnalyticsHelper.SegmentCommonTrackEvent.SIGNED_IN,
                    hashMapOf(
                            ArtisanAnalyticsHelper.SegmentArtisanParams.MERCHANT_ID to userRepository.id,
                            ArtisanAnalyticsHelper.SegmentArtisanParams.USERNAME to userRepository.name))
        }
    }
}
