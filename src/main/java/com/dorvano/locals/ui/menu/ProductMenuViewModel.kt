/*
 * Drives a merchant's product menu screen: it loads shelves and their sub-shelves, lists the
 * products of the chosen sub-shelf, and applies filter, search, paging and product edits (price,
 * status, delete). Every remote call goes through makeNetworkRequest, which launches a coroutine
 * in viewModelScope, passes the Result to success, error or loading callbacks, and publishes
 * ProductMenuState events through menuState. The selection state (currentSubcategory,
 * selectedFilter, searchQuery) is shared by getProducts and fetchProducts. getProducts replaces
 * the list and sets pageIndex to 0, and loadNextPage then appends later pages to that list.
 * Shelves must be loaded through refreshShelvesIfEmpty before selectShelf or selectSubcategoryById
 * can find anything.
 */
package com.dorvano.locals.ui.menu

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.DeleteProductUseCase
import app.domain.UpdateProductPriceUseCase
import app.domain.UpdateProductStatusUseCase
import app.extensions.isNotEmptyString
import app.products.ParentShelfUIModel
import app.products.SubShelfUIModel
import app.remote.ArtisanApi
import result.ApiError
import app.event2.Event
import result.Result2 as Result
import state.ProductMenuState
import com.dorvano.locals.domain.model.MenuFilterUIModel
import com.dorvano.locals.domain.model.ProductUIModel
import com.dorvano.locals.domain.usecase.GetInfinityUseCase
import com.dorvano.locals.domain.usecase.GetMerchantShelvesUseCase
import com.dorvano.locals.domain.usecase.GetProductListUseCase
import kotlinx.coroutines.launch

/**
 * Each public LiveData is a read-only view of a private mutable holder, so only this class writes
 * screen state.
 */
class ProductMenuViewModel(
    private val getMerchantShelvesUseCase: GetMerchantShelvesUseCase,
    private val getProductListUseCase: GetProductListUseCase,
    private val updateProductStatusUseCase: UpdateProductStatusUseCase,
    private val getInfinityUseCase: GetInfinityUseCase,
    private val updateProductPriceUseCase: UpdateProductPriceUseCase,
    private val deleteProductUseCase: DeleteProductUseCase,
    private val artisanRepository: ArtisanApi,
) : BaseViewModel() {

    private val mutableShelves = MutableLiveData<List<ParentShelfUIModel>>()
    val shelves: LiveData<List<ParentShelfUIModel>> = mutableShelves

    private val mutableSubcategories = MutableLiveData<List<SubShelfUIModel>>()
    val subcategories: LiveData<List<SubShelfUIModel>> = mutableSubcategories

    private val mutableSelectedShelf = MutableLiveData<ParentShelfUIModel>()
    val selectedShelf: LiveData<ParentShelfUIModel> = mutableSelectedShelf

    private val mutableSelectedSubcategory = MutableLiveData<SubShelfUIModel?>()
    val selectedSubcategory: LiveData<SubShelfUIModel?> = mutableSelectedSubcategory

    private val mutableProducts = MutableLiveData<List<ProductUIModel>>()
    val products: LiveData<List<ProductUIModel>> = mutableProducts

    /**
     * Loading, refreshing, error, reset and product-change states all share this one holder, each
     * wrapped in a new Event. Because LiveData keeps only its latest value, a posted value lands
     * after any value set directly in the same call.
     */
    private val mutableState = MutableLiveData<Event<ProductMenuState>>()
    val menuState: LiveData<Event<ProductMenuState>> = mutableState

    /**
     * Counts are written by position: index 0 is the total, 1 is active and 2 is inactive.
     * Reordering the list would attach the wrong counts to the titles.
     */
    val filters: ArrayList<MenuFilterUIModel> = createDefaultFilters()
    var selectedFilter: MenuFilterUIModel? = null
        private set
    private var currentSubcategory: SubShelfUIModel? = null
    private var searchQuery: String? = null

    /**
     * Both are written by getProducts and fetchProducts. isLoading turns true when a page request
     * starts and false on its success or error.
     */
    var isLastPage = false
    var isLoading = false

    /**
     * getProducts resets this to 0 after each first-page load. It is passed straight through as
     * the offset, not multiplied by the limit.
     */
    var pageIndex: Int = 0

    private fun createDefaultFilters(): ArrayList<MenuFilterUIModel> {
        return arrayListOf(
            MenuFilterUIModel(
                id = 0,
                title = "Tüm Ürünler",
                count = 0,
            ),
            MenuFilterUIModel(
                id = 1,
                title = "Satışa Açık Ürünler",
                count = 0,
            ),
            MenuFilterUIModel(
                id = 2,
                title = "Satışa Kapalı Ürünler",
                count = 0,
            )
        )
    }

    /**
     * Reads the current selection and asks for page `page` with a limit of 100, then appends the
     * results to the shown list. For example, 100 products plus a page of 40 gives 140 products.
     * It reports progress through Refreshing events instead of the full Loading state.
     */
    private fun fetchProducts(page: Int) {
        val shelfId = currentSubcategory?.id ?: null
        val query = searchQuery ?: null
        val isActive = selectedFilter?.activeFilter ?: null

        // isLoading is set inside the request lambda, so it turns true only once the coroutine
        // actually runs.
        makeNetworkRequest(
            request = {
                isLoading = true
                emitRefreshing(isLoading)

                getInfinityUseCase.execute(
                    GetInfinityUseCase.Params(
                        shelfId = shelfId,
                        query = query,
                        isActive = isActive,
                        limit = 100,
                        offset = page,
                        filter = selectedFilter
                    )
                )
            },
            onSuccess = {
                isLoading = false
                emitRefreshing(isLoading)

                val currentProducts = mutableProducts.value?.let { ArrayList(it) }
                currentProducts?.addAll(it.productList)
                mutableProducts.value = currentProducts!!
                isLastPage = it.isLastPage
            },
            onError = {
                isLoading = false
                emitRefreshing(isLoading)
            },
            onLoading = {
                isLoading = true
                emitRefreshing(isLoading)
            },
        )
    }

    /**
     * Replaces each filter with a copy that carries its new count. For example, active 7, inactive
     * 3 and total 10 give counts of 10, 7 and 3 at positions 0, 1 and 2.
     */
    private fun setFilterCounts(activeCount: Int, deactiveCount: Int, totalCount: Int) {
        if (filters.isEmpty()) {
            createDefaultFilters()
        }
        filters[0] = filters[0].copy(count = totalCount)
        filters[1] = filters[1].copy(count = activeCount)
        filters[2] = filters[2].copy(count = deactiveCount)
    }

    /**
     * Loads the first page and replaces the whole list. Each null argument falls back to the
     * stored selection, so callers pass only the value that changed.
     */
    private fun getProducts(
        shelfId: Int? = null,
        query: String? = null,
        isActive: Boolean? = null,
        limit: Int = 100,
        offset: Int = 0,
    ) {
        makeNetworkRequest(
            request = {
                getProductListUseCase.execute(
                    GetProductListUseCase.Params(
                        shelfId = shelfId ?: currentSubcategory?.id,
                        query = query ?: searchQuery,
                        isActive = isActive ?: selectedFilter?.activeFilter,
                        limit = limit,
                        offset = offset,
                    )
                )
            },
            onSuccess = {
                mutableProducts.value = it.productList
                setFilterCounts(it.activeCount, it.deactiveCount, it.totalCount)
                isLastPage = isActive?.let { activeStatus ->
                    if (activeStatus) {
                        // isLastPage compares the count that matches the isActive argument against
                        // the limit. With limit 100, 100 active products give true and 101 give
                        // false. Without that argument, totalCount is used even when
                        // selectedFilter is set.
                        it.activeCount <= limit
                    } else {
                        it.deactiveCount <= limit
                    }
                } ?: (it.totalCount <= limit)
                pageIndex = 0
            },
            onError = {
                val code = it.errorCode
                Log.d("GET_PRODUCTS", it.message ?: "any error")
                Log.d("GET_PRODUCTS", code.toString())
            },
            showLoadingState = true
        )
    }

    /**
     * Shelves are published sorted by sequence. Calling selectSubcategory with no argument clears
     * the filter and search and loads products with no shelf filter. selectedShelf is left
     * unchanged here.
     */
    private fun getShelves2() {
        makeNetworkRequest(
            request = {
                getMerchantShelvesUseCase.execute(GetMerchantShelvesUseCase.Params())
            },
            onSuccess = {
                val sortedShelves = it.sortedBy { it.sequence }
                mutableShelves.value = sortedShelves
                // Subcategories come from the first shelf of the unsorted response
                val sortedSubShelves =
                    it.first().subShelves?.sortedBy { it.sequence } ?: emptyList()
                mutableSubcategories.value = sortedSubShelves
                selectSubcategory()
            },
            showLoadingState = true
        )
    }

    /**
     * On success, onSuccess runs before loading is hidden and before resetState. On failure,
     * onError runs before ShowError is set. Values that onError posts therefore land after
     * ShowError and Loading(false).
     */
    private fun <T> makeNetworkRequest(
        request: suspend () -> Result<T>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((ApiError) -> Unit)? = null,
        onLoading: (() -> Unit)? = null,
        showLoadingState: Boolean = false,
    ) {
        // When showLoadingState is true, Loading(true) is emitted before the request suspends.
        viewModelScope.launch {
            if (showLoadingState) emitLoading(true)
            val response = request.invoke()
            when (response) {
                is Result.Success -> {
                    onSuccess?.invoke(response.value)
                    if (showLoadingState) emitLoading(false)
                    resetState()
                }

                is Result.Failure -> {
                    onError?.invoke(response.error)
                    mutableState.value = Event(ProductMenuState.ShowError(response.error))
                    if (showLoadingState) emitLoading(false)
                    resetState()
                }

                // This branch neither emits Loading(false) nor calls resetState; it only calls
                // showLoading and onLoading.
                Result.Loading -> {
                    showLoading()
                    onLoading?.invoke()
                }
            }
        }
    }

    /**
     * Reset is posted, not set, so it reaches menuState after any value set directly during this
     * call. With a null subShelf, getProducts falls back to currentSubcategory, which was just
     * cleared, so no shelf filter is sent.
     */
    private fun selectSubcategory(subShelf: SubShelfUIModel? = null) {
        mutableState.postValue(Event(ProductMenuState.Reset))
        currentSubcategory = subShelf
        selectedFilter = null
        searchQuery = null

        getProducts(subShelf?.id)
    }

    /**
     * Posted from onError in price updates with the product's old price, so observers can show the
     * previous value again.
     */
    private fun emitProductPriceChange(product: ProductUIModel, price: Double) {
        mutableState.postValue(
            Event(ProductMenuState.ProductPriceChanging(product = product, price = price))
        )
    }

    /**
     * Posts the product together with the active value that was passed in.
     */
    private fun emitProductStatusChange(product: ProductUIModel, active: Boolean) {
        mutableState.postValue(
            Event(ProductMenuState.ProductStatusChanging(product = product, active = active))
        )
    }

    /**
     * Used only when a call asks for showLoadingState; paging uses Refreshing instead.
     */
    private fun emitLoading(isLoading: Boolean) {
        mutableState.value = Event(ProductMenuState.Loading(isLoading = isLoading))
    }

    private fun emitRefreshing(isRefreshing: Boolean) {
        mutableState.value = Event(ProductMenuState.Refreshing(isRefreshing))
    }

    // public callable variables and functions

    val isArtisanEnabled: Boolean = artisanRepository.getChainId().isNotEmptyString()

    /**
     * On success, the product is removed from the list by id. On error, the same list is set again
     * so observers receive it once more.
     */
    fun deleteProduct(product: ProductUIModel) = makeNetworkRequest(
        request = {
            deleteProductUseCase.deleteProduct(
                DeleteProductUseCase.Params(
                    id = product.id,
                )
            )
        },
        onSuccess = {
            mutableProducts.value = mutableProducts.value?.filterNot { it.id == product.id } ?: emptyList()
        },
        onError = {
            // Re-emit the current list so observers restore the item
            mutableProducts.value = mutableProducts.value
        },
        showLoadingState = true,
    )

    /**
     * Shelves load only when none are held yet, so calling this again after they load causes no
     * new request.
     */
    fun refreshShelvesIfEmpty() {
        if (mutableShelves.value.isNullOrEmpty()) getShelves2()
    }

    /**
     * The pre-increment means the first call after a fresh load asks for page 1, then 2, and so
     * on.
     */
    fun loadNextPage() {
        fetchProducts(++pageIndex)
    }

    /**
     * A filter equal to the current one is ignored. The search query and sub-shelf are kept, and
     * only the active status changes.
     */
    fun selectFilter(filter: MenuFilterUIModel) {
        if (filter == selectedFilter) return
        selectedFilter = filter
        getProducts(isActive = filter.activeFilter)
    }

    /**
     * On success, observers get ProductPriceUpdated and the matching product in the list gets the
     * new price by id. On error, the product's old price is posted.
     */
    fun onProductPriceUpdated(product: ProductUIModel, price: Double) = makeNetworkRequest(
        request = {
            updateProductPriceUseCase.updatePrice(
                UpdateProductPriceUseCase.Params(
                    id = product.id,
                    price = price,
                )
            )
        },
        onSuccess = {
            mutableState.postValue(
                Event(ProductMenuState.ProductPriceUpdated(product = product, price = price))
            )
            mutableProducts.value = mutableProducts.value?.map { productUIModel ->
                if (productUIModel.id == product.id) productUIModel.copy(price = price)
                else productUIModel
            } ?: emptyList()
        },
        onError = {
            emitProductPriceChange(product, product.price)
        },
        showLoadingState = true,
    )

    /**
     * There is no success handler, so the product list is not changed here. On error,
     * ProductStatusChanging is posted with the requested active value.
     */
    fun onProductStatusChanged(product: ProductUIModel, active: Boolean) = makeNetworkRequest(
        request = {
            updateProductStatusUseCase.updateStatus(
                UpdateProductStatusUseCase.Params(
                    id = product.id,
                    isActive = active
                )
            )
        },
        onError = {
            emitProductStatusChange(product, active)
        },
        showLoadingState = true,
    )

    /**
     * A null query or a repeat of the current query is ignored. A blank query such as "  " stores
     * "" and calls getProducts(), which falls back to that "" rather than null. A later "" is then
     * treated as a repeat.
     */
    fun onSearchQueryChanged(query: String?) {
        if (query == null
            || query == searchQuery
        ) return

        if (query.isBlank()) {
            searchQuery = ""
            getProducts()
        } else {
            searchQuery = query
            getProducts(query = query)
        }
    }

    /**
     * Returns null until shelves are loaded, and a shelf with no id is paired with -1.
     */
    fun getShelfIdNamePairs(): List<Pair<Int, String>>? {
        return shelves.value?.map {
            Pair(it.id ?: -1, it.title.toString())
        }
    }

    /**
     * An unknown shelfId returns without calling onSubShelves. Only a different shelf resets the
     * sub-shelf to its first one by sequence and reloads products. The subcategories and the
     * callback are updated even when the shelf is the same.
     */
    fun selectShelf(shelfId: Int, onSubShelves: ((subShelves: List<SubShelfUIModel>) -> Unit)?) {
        val shelf = shelves.value?.find { it.id == shelfId } ?: return
        
        if (selectedShelf.value?.id != shelfId) {
            mutableSelectedShelf.value = shelf
            selectSubcategory(shelf.subShelves?.sortedBy { it.sequence }?.firstOrNull())
        }
        
        // Update subcategories for the selected shelf
        val subShelves = shelf.subShelves?.sortedBy { it.sequence } ?: emptyList()
        mutableSubcategories.value = subShelves
        onSubShelves?.invoke(subShelves)
    }

    /**
     * The id is looked up only among the sub-shelves shown now, so an id from another shelf is
     * ignored.
     */
    fun selectSubcategoryById(subShelfId: Int) {
        val subShelf = subcategories.value?.firstOrNull { it.id == subShelfId } ?: return
        selectSubcategory(subShelf)
    }

    companion object
}
