/*
 * Loads a product detail through GetProductDetailUseCase and publishes it in productLiveData for
 * the fragment to observe. makeNetworkRequest runs a suspend request in viewModelScope, so the
 * request is cancelled when the ViewModel is cleared. It passes every result to handleResource
 * from BaseViewModel, then calls the callback that matches the result type.
 */
package com.dorvano.locals.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import result.ApiError
import result.Result2
import com.dorvano.locals.domain.model.ProductUIModel
import com.dorvano.locals.domain.usecase.GetProductDetailUseCase
import kotlinx.coroutines.launch

class DorsaTixViewModel (
    private val getProductDetailUseCase: GetProductDetailUseCase
): BaseViewModel() {

    val productLiveData = MutableLiveData<ProductUIModel>()
    private fun <T> makeNetworkRequest(
        request: suspend () -> Result2<T>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((ApiError) -> Unit)? = null,
        onFinished: (() -> Unit)? = null,
        showLoadingState: Boolean = false
    ) {
        viewModelScope.launch {

            // Loading is shown here only when the caller asks for it, and fetchProductDetail keeps
            // the default of false.
            if (showLoadingState) {
                showLoading()
            }

            val result = request.invoke()
            handleResource(result)
            when (result) {
                is Result2.Success -> {
                    onSuccess?.invoke(result.data)

                    if (showLoadingState) {
                        resetState()
                    }

                    resetState()
                }
                is Result2.Failure -> {
                    onError?.invoke(result.error)
                }
                Result2.Loading -> {
                    showLoading()
                    onFinished?.invoke()
                }
            }
        }
    }

    fun fetchProductDetail(productId: String) {
        val params = GetProductDetailUseCase.Params(productId)
        // The success callback assigns value directly, which LiveData permits because
        // viewModelScope resumes on the main thread.
        makeNetworkRequest(
            request = { getProductDetailUseCase.execute(params) },
            onSuccess = { productLiveData.value = it },
            // Failures are passed to handleResource before this callback runs.
            onError = { }
        )

    }
}
