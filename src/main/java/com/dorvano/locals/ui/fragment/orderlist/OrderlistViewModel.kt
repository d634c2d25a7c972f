/*
 * Holds the order list screen's state: active and completed orders, their total price, shop info,
 * working hours and the store and courier switches, exposed as StateFlow, LiveData and one-shot
 * events. Callers push orders in through activeOrdersUpdated and completedOrdersUpdated, and each
 * call rebuilds one OrderListData from the latest values of both lists and the total, then emits
 * it wrapped in a new Event. updateShopInfo should run before the switch listeners act, because
 * both listeners compare the toggled value against shopInfo and the store switch sends shopId.
 * handleOrderStatus finds an order in the held lists and, by its status code, starts a verify,
 * handover or deliver request or raises an error event.
 */
package com.dorvano.locals.ui.fragment.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.SingleLiveEvent
import app.event2.Event
import app.orderlist.OrderListData
import app.orderlist.WorkHoursData
import app.orderlist.WorkHoursSwitchData
import app.token.AuthStorage
import app.resource.ResourceProvider
import result.Result2
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.domain.usecase.CourierSwitchUseCase
import com.dorvano.locals.domain.usecase.FirebaseTokenUseCase
import com.dorvano.locals.domain.usecase.OrderDeliverUseCase
import com.dorvano.locals.domain.usecase.OrderHandoverUseCase
import com.dorvano.locals.domain.usecase.OrderVerifyUseCase
import com.dorvano.locals.domain.usecase.ShopSwitchUseCase
import com.dorvano.locals.domain.usecase.WorkingHoursUseCase
import com.dorvano.locals.uimodule.components.customswitch.CustomSwitch
import local.LocalDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging2.Log2

class OrderlistViewModel(
    private val resourceProvider: ResourceProvider,
    private val localDataSource: LocalDataSource,
    private val baseLocalDataSource: AuthStorage,
    private val workingHoursUseCase: WorkingHoursUseCase,
    private val courierSwitchUseCase: CourierSwitchUseCase,
    private val shopSwitchUseCase: ShopSwitchUseCase,
    private val orderVerifyUseCase: OrderVerifyUseCase,
    private val orderDeliverUseCase: OrderDeliverUseCase,
    private val orderHandoverUseCase: OrderHandoverUseCase,
    private val firebaseTokenUseCase: FirebaseTokenUseCase,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Set only by updateShopInfo. It is null until then and is passed to the store switch use case
     * as it stands.
     */
    var shopId: String? = null
        private set

    /**
     * Starts as null, so collectors get no list until setDefaultOrderListData or an orders update
     * emits one.
     */
    private val _orderList: MutableStateFlow<Event<OrderListData>?> = MutableStateFlow(null)
    val orderListState: StateFlow<Event<OrderListData>?> = _orderList

    private val _workingHours = MutableLiveData<WorkHoursData>()
    val workHours: LiveData<WorkHoursData> = _workingHours

    private val _workingHoursSwitch = MutableLiveData<WorkHoursSwitchData>()
    val workHoursSwitch: LiveData<WorkHoursSwitchData> = _workingHoursSwitch

    private val _storeSwitch = MutableLiveData<Boolean>()
    val storeSwitchState: LiveData<Boolean> = _storeSwitch

    private val _courierSwitch = MutableLiveData<Boolean>()
    val courierSwitchState: LiveData<Boolean> = _courierSwitch

    val orderErrorEvent = SingleLiveEvent<String>()
    val refreshActiveEvent = SingleLiveEvent<Boolean>()
    val refreshCompletedEvent = SingleLiveEvent<Boolean>()

    /**
     * Both lists stay null until their first non-null update. An update with null orders keeps the
     * previous list.
     */
    val activeOrders = MutableLiveData<ArrayList<ArtisanOrder>?>(null)
    val completedOrders = MutableLiveData<ArrayList<ArtisanOrder>?>(null)
    val totalPrice = MutableLiveData<Double?>(null)
    val shopInfo = MutableLiveData<ShopInfoResponse?>(null)

    /**
     * Created once with this view model and passed into every OrderListData built from real
     * orders, so the renew buttons reach the refresh events below.
     */
    private val refreshActiveListener = RefreshActiveOrdersListener(this@OrderlistViewModel)
    private val refreshCompletedListener = RefreshCompletedOrdersListener(this@OrderlistViewModel)

    /**
     * Sends a request only when the new value differs from shopInfo's courier flag. If shopInfo is
     * null, a Boolean never equals null, so every toggle sends a request. On failure the opposite
     * value is written back: a failed switch to on posts false to courierSwitchState.
     */
    private val courierSwitchListener = object :  CustomSwitch.CheckedListener {
        override fun onChecked(isChecked: Boolean) {
            if (isChecked != shopInfo.value?.isCourierAvailable) {
                viewModelScope.launch {
                    val result = courierSwitchUseCase.execute(CourierSwitchUseCase.Param(isChecked))
                    handleResource(result)
                    when (result) {
                        is Result2.Success -> {
                        }
                        is Result2.Failure -> _courierSwitch.value = !isChecked
                        is Result2.Loading -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The shop counts as open when its status equals OPEN.status. Unlike the courier listener,
     * this one calls showLoading before it launches the request.
     */
    private val storeSwitchListener = object : CustomSwitch.CheckedListener {
        override fun onChecked(isChecked: Boolean) {
            // Nothing to do when the switch already matches the shop's open state
            if (isChecked == (shopInfo.value?.status == ShopInfoResponse.ShopStatus.OPEN.status))
                return
            showLoading()
            viewModelScope.launch {
                val result = shopSwitchUseCase.execute(ShopSwitchUseCase.Param(isChecked, shopId))
                handleResource(result)
                when (result) {
                    is Result2.Success -> {
                    }
                    is Result2.Failure -> _storeSwitch.value = !isChecked
                    is Result2.Loading -> {
                    }
                }
            }
        }
    }

    /**
     * Sets these inherited properties once, at construction.
     */
    init {
        enabled = false
        analyticsEvent = ArtisanAnalyticsHelper.SegmentArtisanScreenEvent.ACTIVE_ORDERS
    }

    /**
     * showLoading runs synchronously before the coroutine starts, and the use case result goes to
     * the inherited handleResource. No state in this class changes on any outcome.
     */
    private fun orderDeliver(
        orderID: String?,
        totalPrice: String?,
        numberOfDifferentProducts: Int,
        totalNumberOfProducts: Int,
    ) {
        showLoading()
        viewModelScope.launch {
            val result = orderDeliverUseCase.execute(
                OrderDeliverUseCase.Param(
                    orderID,
                    totalPrice,
                    numberOfDifferentProducts,
                    totalNumberOfProducts
                )
            )
            handleResource(result)
            when (result) {
                is Result2.Success -> {
                }
                is Result2.Failure -> {
                }
                is Result2.Loading -> {
                }
            }
        }
    }

    /**
     * Works the same way as orderDeliver, but goes through the handover use case with the same
     * four arguments.
     */
    private fun orderHandover(
        orderID: String?,
        totalPrice: String?,
        numberOfDifferentProducts: Int,
        totalNumberOfProducts: Int,
    ) {
        showLoading()
        viewModelScope.launch {
            val result = orderHandoverUseCase.execute(
                OrderHandoverUseCase.Param(
                    orderID,
                    totalPrice,
                    numberOfDifferentProducts,
                    totalNumberOfProducts
                )
            )
            handleResource(result)
            when (result) {
                is Result2.Success -> {
                }
                is Result2.Failure -> {
                }
                is Result2.Loading -> {
                }
            }
        }
    }

    /**
     * Works the same way as orderDeliver, but goes through the verify use case.
     */
    private fun orderVerify(
        orderID: String?,
        totalPrice: String?,
        numberOfDifferentProducts: Int,
        totalNumberOfProducts: Int,
    ) {
        showLoading()
        viewModelScope.launch {
            val result = orderVerifyUseCase.execute(
                OrderVerifyUseCase.Param(
                    orderID,
                    totalPrice,
                    numberOfDifferentProducts,
                    totalNumberOfProducts
                )
            )
            handleResource(result)
            when (result) {
                is Result2.Success -> {
                }
                is Result2.Failure -> {
                }
                is Result2.Loading -> {
                }
            }
        }
    }

    /**
     * Null orders are ignored, with no emission. The rebuilt list uses whatever completedOrders
     * and totalPrice hold at that moment, which may still be null if no completed update has
     * arrived yet.
     */
    fun activeOrdersUpdated(orders: ArrayList<ArtisanOrder>?) {
        // viewModelScope runs on the main dispatcher, so setting LiveData.value here is allowed
        // even when the caller is on another thread.
        viewModelScope.launch {
            orders?.let {
                activeOrders.value = it
                _orderList.value = Event(
                    OrderListData.build(
                        "1",
                        activeOrders.value,
                        completedOrders.value,
                        totalPrice.value,
                        resourceProvider,
                        refreshActiveListener,
                        refreshCompletedListener
                    )
                )
            }
        }
    }

    /**
     * The parameter totalPrice shadows the property, so the property is reached through
     * this@OrderlistViewModel. The total is stored only when orders is non-null, so a call with
     * null orders and a new total is dropped entirely.
     */
    fun completedOrdersUpdated(
        orders: ArrayList<ArtisanOrder>?,
        totalPrice: Double?,
    ) {
        viewModelScope.launch {
            orders?.let {
                completedOrders.value = it
                this@OrderlistViewModel.totalPrice.value = totalPrice
                _orderList.value = Event(
                    OrderListData.build(
                        "1",
                        activeOrders.value,
                        completedOrders.value,
                        this@OrderlistViewModel.totalPrice.value,
                        resourceProvider,
                        refreshActiveListener,
                        refreshCompletedListener
                    )
                )
            }
        }
    }

    /**
     * Returns a fresh list with active orders first, then completed ones. An order present in both
     * lists appears twice.
     */
    fun getAllOrders(): ArrayList<ArtisanOrder> {
        return ArrayList<ArtisanOrder>().apply {
            activeOrders.value?.let { this.addAll(it) }
            completedOrders.value?.let { this.addAll(it) }
        }
    }

    fun getShop(): ArtisanLoginResponse.Shop? {
        return localDataSource.getShop()
    }

    /**
     * Scans in getAllOrders order, so the first match wins and an active entry shadows a completed
     * one with the same id. A null orderId matches an order whose id is null.
     */
    fun findOrder(orderId: String?): ArtisanOrder? {
        getAllOrders().forEach {
            if (it.id == orderId)
                return it
        }
        return null
    }

    /**
     * If no order is found, or its status is not one of the four listed codes, nothing happens.
     * The three amount arguments are forwarded unchanged to the chosen action.
     */
    fun handleOrderStatus(
        orderID: String?,
        totalPrice: String?,
        numberOfDifferentProducts: Int,
        totalNumberOfProducts: Int,
    ) {
        val order = findOrder(orderID)
        // Picks the next action from the order's current status code
        when (order?.status) {
            400 -> {
                orderVerify(orderID, totalPrice, numberOfDifferentProducts, totalNumberOfProducts)
            }
            500 -> {
                orderErrorEvent.value = orderID
            }
            700 -> {
                orderDeliver(orderID, totalPrice, numberOfDifferentProducts, totalNumberOfProducts)
            }
            550 -> {
                orderHandover(orderID, totalPrice, numberOfDifferentProducts, totalNumberOfProducts)
            }
        }
    }

    /**
     * Only a success updates workHours. Every result also passes through handleResource.
     */
    fun getWorkingHours() {
        viewModelScope.launch {
            val result = workingHoursUseCase.execute(Any())
            handleResource(result)
            when (result) {
                is Result2.Success -> {
                    _workingHours.value = WorkHoursData.create(result.data, resourceProvider)
                }
                is Result2.Failure -> {
                }
                is Result2.Loading -> {
                }
            }
        }
    }

    /**
     * Emits a list with no orders, no total and no refresh listeners. It replaces the current
     * state even after orders have been loaded.
     */
    fun setDefaultOrderListData() {
        viewModelScope.launch {
            _orderList.value = Event(
                OrderListData.build(
                    "0",
                    null,
                    null,
                    null,
                    resourceProvider,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Sends the request only when both the stored push token and the local id are non-null.
     * Otherwise it returns without launching anything or logging.
     */
    fun setFirebasePushNotificationToken() {
        baseLocalDataSource.getFirebaseToken()?.let { token ->
            localDataSource.getId()?.let { id ->
                viewModelScope.launch {
                    val result = firebaseTokenUseCase.execute(
                        FirebaseTokenUseCase.Param(
                            token,
                            id
                        )
                    )
                    // The outcome is only logged. Nothing is retried or stored.
                    if (result is Result2.Success) {
                        Log2.debug("FIREBASE_TOKEN", "Firebase token send to backend successfully")
                    } else if (result is Result2.Failure) {
                        Log2.debug("FIREBASE_TOKEN", result.error.message)
                    }
                }
            }
        }
    }

    /**
     * A null response is ignored. shopInfo and shopId are set before the switch data is built, so
     * a listener fired by that data compares against and sends the new shop's values.
     */
    fun updateShopInfo(shopInfoResponse: ShopInfoResponse?) {
        shopInfoResponse?.let {
            shopInfo.value = it
            shopId = it.id
            _workingHoursSwitch.value = WorkHoursSwitchData.build(
                it,
                resourceProvider,
                storeSwitchListener,
                courierSwitchListener
            )
        }
    }
}
