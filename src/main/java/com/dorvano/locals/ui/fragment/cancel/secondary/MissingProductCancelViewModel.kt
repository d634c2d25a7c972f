/*
 * Drives the missing-product cancellation screen by holding the order and reason chosen earlier,
 * mapping the order's products to list items, and sending the cancel request through
 * OrderCancelUseCase in viewModelScope. Before sending, reasons that need products are checked
 * locally and rejected with a Failure passed to handleResource. On success, a masked-call popup
 * from the response is handed to MaskedCallController, whose state the screen reads through
 * getBottomSheetEvents and which confirmMaskedCall and dismissMaskedCall start or end.
 * cancelResult receives true when no popup came back and false when one did.
 */
package com.dorvano.locals.ui.fragment.cancel.secondary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper.SegmentArtisanParams
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper.SegmentArtisanTrackEvent
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.domain.usecase.OrderCancelUseCase
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData
import result.ApiError
import result.Result2 as Resource
import kotlinx.coroutines.launch
import maskedcall.MaskedCallController
import app.order.cancel.CancelMissingProductData
import app.resids.StringIds
import app.base.BaseViewModel

class MissingProductCancelViewModel constructor(
    private val orderCancelUseCase: OrderCancelUseCase,
    private val maskedCallController: MaskedCallController
) :
    BaseViewModel(),
    LifecycleObserver {

    /**
     * The caller must set these before calling getProductItems or orderCancel; if orderData is
     * null, the product list is null and the request is sent with a null order id and status.
     */
    var orderData: CancelOrderData? = null
    var reasonData: CancelReasonData? = null

    /**
     * Set to true when orderCancel starts and reset to false on every outcome, including the early
     * local rejection.
     */
    var inProgress = false

    private var mutableCancelResult = MutableLiveData<Boolean>()
    val cancelResult: LiveData<Boolean> = mutableCancelResult

    /**
     * Returns null when orderData or its product list is null, and drops null entries, so three
     * products with one null give two items.
     */
    fun getProductItems(): List<CancelMissingProductData>? = orderData
        ?.products
        ?.filterNotNull()
        ?.map(CancelMissingProductData::fromCancelProductData)

    fun getBottomSheetEvents() = maskedCallController.state

    fun trackPopupViewed(orderCancelled: Boolean) {
        analyticsHelper.sendSegmentTrackEvent(SegmentArtisanTrackEvent.CANCELLATION_POPUP_VIEWED,
            HashMap<AnalyticsHelper.AnalyticsParam, Any?>().apply {
                put(SegmentArtisanParams.ORDER_ID, orderData?.orderId)
                put(SegmentArtisanParams.ORDER_STATUS, orderData?.orderStatus)
                put(SegmentArtisanParams.ORDER_CANCELLED, orderCancelled)
            })
    }

    fun orderCancel(
        cancelReasonId: String?,
        note: String,
        popupType: String,
        missingProductIds: List<String>?,
        missingProductNames: List<String>?
    ) {
        showLoading()
        inProgress = true

        // These reasons can only be sent together with the missing products
        if (cancelReasonId == CANCEL_REASON_ISSUE || cancelReasonId == CANCEL_REASON_PRODUCT_SELECT) {
            // Both lists must be non-empty, so ids ["a"] with null names is still rejected here.
            if (missingProductIds.isNullOrEmpty() || missingProductNames.isNullOrEmpty()) {
                inProgress = false
                val error = ApiError(errorCode = 189,
                    message = "CancelReasonRequiresProducts",
                    error = null,
                    messageId = StringIds.cancelReasonRequiresProducts,
                    errorType = ErrorType.General)
                // The return skips the launch below, so no request reaches the use case.
                handleResource(Resource.Failure(error))
                return
            }
        }

        viewModelScope.launch {
            val result = orderCancelUseCase.execute(
                OrderCancelUseCase.Param(cancelReasonId = cancelReasonId,
                    orderId = orderData?.orderId,
                    popupType = popupType,
                    orderStatus = orderData?.orderStatus,
                    note = note,
                    missingProducts = missingProductIds,
                    missingProductsNames = missingProductNames,
                    isMissingProduct = cancelReasonId == CANCEL_REASON_MISSING_PRODUCT,
                    isPriceNotUpdated = cancelReasonId == CANCEL_REASON_PRODUCT_SELECT))
            handleResource(result)
            var orderCancelled = false

            // Every branch resets inProgress, so the flag never stays set after a response
            // arrives.
            when (result) {
                is Resource.Success -> {
                    val maskedPopupData = result.data.maskedCallPopUp
                    // When a popup is present, orderCancelled becomes true, so tracking and
                    // cancelResult both receive false; without a popup both receive true.
                    if (maskedPopupData != null) {
                        maskedCallController.show(maskedPopupData)
                        orderCancelled = true
                    }
                    trackPopupViewed(!orderCancelled)
                    mutableCancelResult.setValue(!orderCancelled)
                    inProgress = false
                }
                is Resource.Failure -> inProgress = false
                is Resource.Loading -> inProgress = false
            }
        }
    }

    fun confirmMaskedCall() {
        maskedCallController.start()
    }

    fun dismissMaskedCall() {
        maskedCallController.end()
    }

    companion object {
        private const val CANCEL_REASON_MISSING_PRODUCT = "5c5b49a768f6a45d427f0a8e"
        private const val CANCEL_REASON_PRODUCT_SELECT = "630fc307db0dead53c45fb18"
        private const val CANCEL_REASON_ISSUE = "643e2ec2d795e13c457ee761"
    }
}
