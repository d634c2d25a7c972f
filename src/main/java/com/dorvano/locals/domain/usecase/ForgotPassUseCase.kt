package com.dorvano.locals.domain.usecase

import android.app.Application
import result.ApiError
import result.Result2 as ApiResult
import com.dorvano.locals.core.base.network.ErrorType
import app.extensions.isValidEmail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.remote.ArtisanApi

class ForgotPassUseCase(
    private val artisanRepository: ArtisanApi,
    private val dispatcher: CoroutineDispatcher,
    private val context: Application
) {
    data class Param(val email: String)

    suspend fun execute(param: Param): ApiResult<Unit> = try {
        withContext(dispatcher) {
            // An invalid address yields EmailValidationError without calling forgotPassword.
            if (!param.email.isValidEmail()) {
                ApiResult.Failure(ApiError(ErrorType.EmailValidationError))
            } else {
                // The request's own result is returned, so a refused request is a Failure.
                artisanRepository.forgotPassword(param.email)
            }
        }
    } catch (e: Exception) {
        ApiResult.Failure(ApiError(ErrorType.General))
    }
}
