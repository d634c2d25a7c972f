/*
 * Keeps the shop picker's state: the list of shops, which shop counts as already selected, and the
 * result of choosing a shop. loadShops fetches the shops and marks the one whose name matches the
 * stored shop for the user's mail, or the user's name when no stored shop exists. That match is
 * also remembered as selectedShop, which selectedItem reads together with filterBySelected.
 * selectShop sends the chosen item to ArtisanApi and reports the outcome through selectionResult.
 */
package com.dorvano.locals.ui.fragment.selectShop

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.data.model.login.response.ArtisanLoginResponse
import result.Result2 as Resource
import app.domain.GetShopsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.remote.ArtisanApi
import app.remote.ShopProfile
import app.selectshop.ShopItem

class SelectShopViewModel(
    private val getShopsUseCase: GetShopsUseCase,
    private val userRepository: ShopProfile,
    private val artisanRepository: ArtisanApi,
    private val artisanAnalyticsHelper: ArtisanAnalyticsHelper,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts as an empty list; it becomes null if a successful fetch carries a null value.
     */
    private val shopsState = MutableStateFlow<List<ShopItem>?>(emptyList())
    val shops: StateFlow<List<ShopItem>?> = shopsState
    /**
     * Null means no outcome yet; false is only set for a missing item or empty mail, and true
     * after a successful selection.
     */
    private val selectionResultState = MutableStateFlow<Boolean?>(null)
    val selectionResult: StateFlow<Boolean?> = selectionResultState
    private var selectedShop: ArtisanLoginResponse.Shop? = null
    private var filterBySelected: Boolean = false

    // First selected item; unless filterBySelected is set, the already selected shop is skipped
    val selectedItem: ShopItem?
        get() = shops.value.orEmpty().find { it.isSelected && (filterBySelected || it.shop.shop != selectedShop?.shop) }

    fun loadShops() {
        viewModelScope.launch {
            val apiResult = getShopsUseCase.fetchShops(Unit)
            handleResource(apiResult)
            // On Failure or Loading the list keeps its previous value.
            when (apiResult) {
                is Resource.Success -> {
                    shopsState.value = apiResult.value?.map {
                        // A shop is selected when its name matches the stored shop, else the user's name
                        val firstShopToken = artisanRepository.getShopMap()?.get(userRepository.userMail)
                        val firstShopNameToKeyword =
                            firstShopToken?.shop ?: userRepository.userName
                        val selected = it.shop.equals(firstShopNameToKeyword)
                        // If several shops match, each call overwrites the last one, so the last
                        // match stays stored.
                        if (selected) {
                            setSelectedShop(it)
                        }
                        ShopItem(it, selected)
                    }
                }
                is Resource.Failure -> Unit
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * loadShops calls this as well, so a call from outside can be overwritten by the next load.
     */
    fun setSelectedShop(shop: ArtisanLoginResponse.Shop?) {
        selectedShop = shop
    }

    fun setFilterBySelected(value: Boolean) {
        filterBySelected = value
    }

    fun selectShop(item: ShopItem?) {
        // This check runs before any coroutine starts, so the false result is set synchronously.
        if (item == null || userRepository.userMail.isEmpty()) {
            selectionResultState.value = false
        } else {
            viewModelScope.launch {
                showLoading()
                val apiResult = artisanRepository.selectShop(item.shop)
                handleResource(apiResult)
                when (apiResult) {
                    is Resource.Success -> {
                        // The merchant is identified before selectionResult turns true, so
                        // observers of true can rely on this having already run.
                        artisanAnalyticsHelper.identifyMerchant(
                            userRepository.id,
                            userRepository.userId,
                            userRepository.userName
                        )
                        selectionResultState.value = true
                    }
                    is Resource.Failure -> Unit
                    else -> Unit
                }
            }
        }
    }
}
