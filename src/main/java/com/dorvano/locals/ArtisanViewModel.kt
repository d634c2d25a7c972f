/*
 * Holds the state of an artisan's order screens: active and completed order lists, total price,
 * shop info and logout status. Each of these is fetched through a use case in a coroutine on
 * viewModelScope. Each list lives in a MutableStateFlow wrapped in an Event and is exposed
 * read-only. A list is replaced only by a successful fetch that carries orders, so a failure keeps
 * the last list. Two flags record that each order fetch has ended, and loadingDone turns true only
 * after both have. clear nulls the lists so that the next refreshIfNeeded reloads everything.
 */
package com.dorvano.locals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import listener.ActionListener
import app.base.BaseViewModel
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.domain.usecase.LogoutUseCase
import com.dorvano.locals.domain.usecase.RefreshActiveOrdersUseCase
import com.dorvano.locals.domain.usecase.RefreshCompletedOrdersUseCase
import com.dorvano.locals.domain.usecase.ShopInfoUseCase
import config.AppConfigHolder
import app.domain.SelectShopUseCase
import app.event2.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.orders.OrderState
import app.remote.ShopProfile
import result.Result2

/**
 * tokenRepository.isEnabled() gates login-dependent work, and both getShopState and refreshAll
 * check it first.
 */
class ArtisanViewModel constructor(
    private val tokenRepository: ActionListener,
    private val refreshActiveOrdersUseCase: RefreshActiveOrdersUseCase,
    private val refreshCompletedOrdersUseCase: RefreshCompletedOrdersUseCase,
    private val shopInfoUseCase: ShopInfoUseCase,
    private var appConfigHolder: AppConfigHolder,
    private val userRepository: ShopProfile,
    private val selectedShopUseCase: SelectShopUseCase,
    private val logoutUseCase: LogoutUseCase
) :
    BaseViewModel(), LifecycleObserver {

    /**
     * Result of getShopState. The objects carry no data, so callers only branch on which one comes
     * back.
     */
    sealed class ShopState {
        object NotLoggedIn : ShopState()
        object ShopSelected : ShopState()
        object ShopNotSelected : ShopState()
    }

    /**
     * User name at the last reload started by refreshIfNeeded. It is null before the first reload
     * and after clear.
     */
    private var lastUserName: String? = null

    /**
     * Set true when the matching fetch ends in success or failure. Only resetLoadedFlags and clear
     * set them false again.
     */
    private var activeLoaded = false
    private var completedLoaded = false

    fun updateLoadingDone() {
        // Both fetches must have ended. For example, with active done and completed pending this
        // gives false, and once completed succeeds or fails it gives true.
        loadingDone.value = activeLoaded && completedLoaded
    }

    /**
     * Puts logout back to its starting value, so later collectors see ClosedState instead of the
     * last outcome.
     */
    fun resetLogoutState() {
        logoutState.value = OrderState.ClosedState
    }

    /**
     * This does not touch loadingDone. That value changes only on the next updateLoadingDone call
     * from a finished fetch.
     */
    fun resetLoadedFlags() {
        activeLoaded = false
        completedLoaded = false
    }

    /**
     * Login is checked first. Only when it is enabled is shop selection tried with the user's
     * mail, and its Boolean result picks ShopSelected or ShopNotSelected.
     */
    fun getShopState(): ShopState {
        return if (tokenRepository.isEnabled()) {
            if (selectedShopUseCase.selectShop(
                    SelectShopUseCase.Param(userRepository.userMail)
                )
            ) {
                ShopState.ShopSelected
            } else {
                ShopState.ShopNotSelected
            }
        } else {
            ShopState.NotLoggedIn
        }
    }

    /**
     * Both start false. In this class they are only set through hideActiveLoading and
     * hideCompletedLoading.
     */
    private val activeLoading =
        MutableLiveData<Boolean>(false)

    private val completedLoading =
        MutableLiveData<Boolean>(
            false
        )

    private val activeLoadingLive: LiveData<Boolean> = activeLoading

    private val completedLoadingLive: LiveData<Boolean> = completedLoading

    /**
     * Null means never loaded or cleared, which refreshIfNeeded treats as a reason to reload.
     */
    private val activeOrders =
        MutableStateFlow<Event<ArrayList<ArtisanOrder>?>?>(
            null
        )
    val activeOrdersFlow: StateFlow<Event<ArrayList<ArtisanOrder>?>?> get() = activeOrders

    /**
     * showLoader only triggers the base loader. Success and failure both mark the active fetch as
     * finished, while a Loading result changes nothing.
     */
    fun fetchActiveOrders(showLoader: Boolean) {
        if (showLoader) showLoading()
        viewModelScope.launch {
            // handleResource sees every result before the branch below.
            refreshActiveOrdersUseCase.execute(
                RefreshActiveOrdersUseCase.Param()
            ).also { handleResource(it) }.run {
                when (this) {
                    is Result2.Success -> {
                        // A null order list leaves the previous value in place, yet the fetch
                        // still counts as loaded.
                        data.artisanOrders?.let { activeOrders.value = Event(it) }
                        activeLoaded = true
                        updateLoadingDone()
                    }
                    is Result2.Failure -> {
                        activeLoaded = true
                        updateLoadingDone()
                    }
                    is Result2.Loading -> {}
                }
            }
        }
    }

    fun addOrder(order: ArtisanOrder?) {
        if (order != null) {
            val el = activeOrders.value?.peekContent()
            // The stored list is changed in place. When no active list exists yet, nothing is
            // stored, so refreshIfNeeded still treats the list as unloaded.
            el?.add(0, order)
            if (el != null) activeOrders.value = Event(el)
        }
    }

    fun updateOrder(order: ArtisanOrder?) {
        order?.let { orderItem ->
            // An order found among the active ones refreshes them and, once completed, the completed ones too
            activeOrders.value?.peekContent()?.forEach {
                if (it.id == orderItem.id) {
                    fetchActiveOrders(false)
                    if (ArtisanOrder.OrderStatus.COMPLETED_ORDER_STATUS.contains(orderItem.status)) {
                        fetchCompletedOrders(false)
                    }
                    // Because let and forEach are inline, this returns from updateOrder itself, so
                    // the completed list is not searched.
                    return
                }
            }

            // Reached only when no active order matched. Each completed order with the same id
            // starts its own fetch.
            completedOrders.value?.peekContent()?.forEach {
                if (it.id == orderItem.id) {
                    fetchCompletedOrders(false)
                }
            }
        }
    }

    private val completedOrders =
        MutableStateFlow<Event<ArrayList<ArtisanOrder>?>?>(
            null
        )
    val completedOrdersFlow: StateFlow<Event<ArrayList<ArtisanOrder>?>?> get() = completedOrders

    private val logoutState =
        MutableStateFlow<OrderState>(
            OrderState.ClosedState
        )
    val logoutStateFlow: StateFlow<OrderState> get() = logoutState

    private var totalPrice = MutableLiveData<Double?>(null)
    private var loadingDone = MutableLiveData<Boolean>()
    private var shopInfo = MutableLiveData<ShopInfoResponse?>(null)
    private var shopLoading = MutableLiveData<Boolean>(false)

    /**
     * Active orders come first, so for an id present in both lists findOrder picks the active one.
     * A fresh list is built on each call, but the orders in it are the stored ones.
     */
    fun getAllOrders(): ArrayList<ArtisanOrder> {
        val allList = ArrayList<ArtisanOrder>()
        activeOrders.value?.peekContent()?.run { allList.addAll(this) }
        completedOrders.value?.peekContent()?.run { allList.addAll(this) }
        return allList
    }

    fun findOrder(id: String): ArtisanOrder? {
        // Returns null when no order has the id.
        return getAllOrders().firstOrNull { it.id == id }?.copyIt()
    }

    fun containsOrder(id: String): Boolean {
        return getAllOrders().any { it.id == id }
    }

    fun fetchCompletedOrders(showLoader: Boolean) {
        if (showLoader) showLoading()
        viewModelScope.launch {
            refreshCompletedOrdersUseCase.execute(
                RefreshCompletedOrdersUseCase.Param()
            ).also { handleResource(it) }.run {
                when (this) {
                    is Result2.Success -> {
                        // The total is taken from every successful result, even when its order
                        // list is null.
                        totalPrice.value = data.totalPrice
                        data.artisanOrders?.let { completedOrders.value = Event(it) }
                        completedLoaded = true
                        updateLoadingDone()
                    }
                    is Result2.Failure -> {
                        completedLoaded = true
                        updateLoadingDone()
                    }
                    is Result2.Loading -> {}
                }
            }
        }
    }

    /**
     * The three fetches run in separate coroutines and may finish in any order. The loaded flags
     * are not reset here, so loadingDone stays true from an earlier round unless resetLoadedFlags
     * ran first.
     */
    fun refreshAll() {
        if (tokenRepository.isEnabled()) {
            fetchActiveOrders(false)
            fetchCompletedOrders(false)
            fetchShopInfo()
        }
    }

    fun refreshIfNeeded() {
        // A reload happens when either list has never been set or the user name differs from
        // the last one seen. A null last name always differs from a non-null one.
        if (activeOrders.value == null ||
            completedOrders.value == null ||
            !lastUserName.equals(userRepository.userName)
        ) {
            // The name is stored before refreshing, so a second call during the fetch does not
            // reload again.
            lastUserName = userRepository.userName
            refreshAll()
        }
    }

    fun clear() {
        // Orders, total price and shop info are reset on the view model scope
        viewModelScope.launch {
            activeOrders.value = null
            totalPrice.value = null
            completedOrders.value = null
            shopInfo.value = null
        }
        // shopInfo and the fields below are reset at once, before the launched block runs. Code
        // right after clear therefore sees no shop info and unset flags, while the lists may still
        // hold their old values.
        shopInfo.value = null
        lastUserName = null
        activeLoaded = false
        completedLoaded = false
    }

    fun logout() {
        viewModelScope.launch {
            // Each result maps to one logout state, which observers of logoutStateFlow read as the
            // outcome until resetLogoutState.
            logoutUseCase.execute(Unit).run {
                when (this) {
                    is Result2.Success -> {
                        logoutState.value = OrderState.InitialState
                    }
                    is Result2.Failure -> {
                        logoutState.value = OrderState.ActiveState
                    }
                    is Result2.Loading -> {
                        logoutState.value = OrderState.ClosedState
                    }
                }


            }
        }
    }

    fun hideCompletedLoading() {
        completedLoading.value = false
    }

    fun hideActiveLoading() {
        activeLoading.value = false
    }

    fun fetchShopInfo() {
        viewModelScope.launch {
            // A failure leaves the previous shop info unchanged.
            shopInfoUseCase.execute(Any()).also { handleResource(it) }.run {
                when (this) {
                    is Result2.Success -> {
                        shopInfo.value = data
                    }
                    is Result2.Failure -> {

                    }
                    is Result2.Loading -> {}
                }
            }
        }
    }

    fun isConfigured(): Boolean {
        return appConfigHolder.isConfigured()
    }

    /**
     * Getters that return MutableLiveData also let callers write the value.
     */
    fun getTotalPriceLive(): MutableLiveData<Double?> = totalPrice

    fun getCompletedLoading(): LiveData<Boolean> = completedLoadingLive

    fun getActiveLoading(): LiveData<Boolean> = activeLoadingLive

    fun getLoadingDone(): MutableLiveData<Boolean> = loadingDone

    /**
     * Reads the current value once. Use getShopInfoLive to follow changes.
     */
    fun getShopInfo(): ShopInfoResponse? = shopInfo.value

    fun getShopInfoLive(): MutableLiveData<ShopInfoResponse?> = shopInfo

    fun getShopLoading(): MutableLiveData<Boolean> = shopLoading
}
