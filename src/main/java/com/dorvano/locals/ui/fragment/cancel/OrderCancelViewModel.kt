/*
 * Drives the order cancel screen. loadCancelOptions fetches the cancel reasons, turns each into a
 * CancelReasonData and publishes the list on cancelReasons. orderCancel submits the chosen reason.
 * On success it either hands a masked-call popup to maskedCallController or marks the order
 * cancelled on cancelled. Both use cases read orderId from orderData, and orderCancel also reads
 * orderStatus. Each request calls showLoading before its coroutine starts, and every result goes
 * through handleResource.
 */
package com.dorvano.locals.ui.fragment.cancel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import result.Result2
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.domain.usecase.OrderCancelOptionsUseCase
import com.dorvano.locals.domain.usecase.OrderCancelUseCase
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData
import maskedcall.MaskedCallController
import kotlinx.coroutines.launch

class OrderCancelViewModel(
    private val orderCancelOptionsUseCase: OrderCancelOptionsUseCase,
    private val orderCancelUseCase: OrderCancelUseCase,
    private val maskedCallController: MaskedCallController,
) : BaseViewModel(), LifecycleObserver {

    /**
     * orderData should be set before loadCancelOptions or orderCancel. While it is null, orderId
     * and orderStatus go to the use cases and to analytics as null.
     */
    var orderData: CancelOrderData? = null
    /**
     * Set true when orderCancel starts. It is cleared again in whichever result branch its
     * coroutine reaches, so it stays true while the request is in flight.
     */
    var cancelling: Boolean = false

    /**
     * Written only by a successful orderCancel. It is true when no masked-call popup came back and
     * false when one was shown instead.
     */
    private val mutableCancelled = MutableLiveData<Boolean>()
    val cancelled: LiveData<Boolean> get() = mutableCancelled

    private val mutableCancelReasons = MutableLiveData<List<CancelReasonData>>()
    val cancelReasons: LiveData<List<CancelReasonData>> get() = mutableCancelReasons

    fun releaseMaskedCall() {
        maskedCallController.end()
    }

    fun requestMaskedCall() {
        maskedCallController.start()
    }

    fun loadCancelOptions() {
        showLoading()
        viewModelScope.launch {
            when (val result = orderCancelOptionsUseCase.execute(
                param = OrderCancelOptionsUseCase.Param(
                    orderId = orderData?.orderId
                )
            )) {
                is Result2.Loading -> handleResource(result)
                is Result2.Failure -> {
                    handleResource(result)
                    // An empty list is published on failure, so observers of cancelReasons still
                    // get a value rather than none.
                    mutableCancelReasons.value = emptyList()
                }
                is Result2.Success -> {
                    handleResource(result)
                    // Options are mapped one to one through fromArtisanOption, keeping their
                    // order.
                    mutableCancelReasons.value = result.data.map { CancelReasonData.fromArtisanOption(it) }
                }
            }
        }
    }

    fun getMaskedCallState() = maskedCallController.state

    /**
     * Sends one analytics event with the order id, the order status and the given outcome. The id
     * and status are null while orderData is unset.
     */
    fun trackCancelPopup(success: Boolean) {
        analyticsHelper.sendSegmentTrackEvent(
            key = ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.CANCELLATION_POPUP_VIEWED,
            HashMap<AnalyticsHelper.AnalyticsParam, Any?>().apply {
                put(
                    ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID,
                    orderData?.orderId
                )
                put(
                    ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_STATUS,
                    orderData?.orderStatus
                )
                put(
                    ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_CANCELLED,
                    success
                )
            }
        )
    }

    fun orderCancel(
        requestUuid: String?,
        cancelMessage: String?,
        cancelId: String?
    ) {
        showLoading()
        cancelling = true
        viewModelScope.launch {
            // The arguments are renamed on the way in: requestUuid becomes cancelReasonId,
            // cancelId becomes popupType and cancelMessage becomes note.
            when (val result = orderCancelUseCase.execute(
                param = OrderCancelUseCase.Param(
                    cancelReasonId = requestUuid,
                    orderId = orderData?.orderId,
                    popupType = cancelId,
                    orderStatus = orderData?.orderStatus,
                    note = cancelMessage
                )
            )) {
                is Result2.Loading -> {
                    handleResource(result)
                    cancelling = false
                }
                is Result2.Failure -> {
                    handleResource(result)
                    cancelling = false
                }
                is Result2.Success -> {
                    handleResource(result)
                    val popup = result.data.maskedCallPopUp
                    // If a popup is returned, it is shown, the event is tracked with false and
                    // cancelled becomes false. If none is returned, both the tracked value and
                    // cancelled are true.
                    val popupShown = popup != null
                    if (popup != null) {
                        maskedCallController.show(popup)
                    }
                    trackCancelPopup(!popupShown)
                    mutableCancelled.value = !popupShown
                    cancelling = false
                }
            }
        }
    }
}
