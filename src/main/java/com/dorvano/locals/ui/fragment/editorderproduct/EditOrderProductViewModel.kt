/*
 * Backs a screen where one order product's quantity or weight is edited and alternative products
 * can be picked to make up a shortfall. setProductEditData stores the product, and
 * updateProductTotal or updateProductWeightTotal then recompute its price, the submit flag, the
 * selection state and the total text, which also counts the selected alternatives.
 * getAlternativeProducts loads candidates and points each item's callbacks at
 * onPritaNixAmountChanged and onPritaNixSelected. Those callbacks edit selectedAlternativeProducts
 * and recompute the totals. onButtonPressed writes the selection back into editingProductData,
 * which must be set before any method that reads it.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ext.formatDecimal
import app.ext.parseLocalizedDecimal
import app.orderlist.state.OrderListState
import app.remote.ArtisanApi
import app.resids.StringIds
import result.Result2
import app.resource.ResourceProvider
import result.ValidationResult
import selection.SelectionState
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.data.ProductEditData
import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.domain.usecase.FirebaseUseCase
import com.dorvano.locals.domain.usecase.GetDorsaTixUseCase
import com.dorvano.locals.domain.usecase.SearchShopProductsForAlternativeProductsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import units.formatDecimalValueWithUnit
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * resourceProvider is used only to build validation messages, and artisanRepository only supplies
 * the merchant id for analytics events.
 */
class EditOrderProductViewModel(
    private val searchShopProductsForAlternativeProductsUseCase: SearchShopProductsForAlternativeProductsUseCase,
    private val getDorsaTixUseCase: GetDorsaTixUseCase,
    private val firebaseUseCase: FirebaseUseCase,
    private var resourceProvider: ResourceProvider,
    private val artisanRepository: ArtisanApi,
) : BaseViewModel(), LifecycleObserver {
    /**
     * Reading this before setProductEditData's coroutine has run throws
     * UninitializedPropertyAccessException; loading, recalculation, submit and tracking all read
     * it.
     */
    lateinit var editingProductData: ProductEditData

    /**
     * Starts as Failure, so observers see Failure until the first getAlternativeProducts call sets
     * Loading.
     */
    private val _alternativeProductsFlow = MutableStateFlow<OrderListState>(OrderListState.Failure)
    val alternativeProductsFlow: StateFlow<OrderListState> = _alternativeProductsFlow

    /**
     * Holds the alternative whose amounts and barcodes were fetched last. StateFlow drops a value
     * equal to the current one, so clearDorsaTix resets it to null before the same item can be
     * delivered again.
     */
    private val _dorsaTixFlow = MutableStateFlow<PritaNix?>(null)
    val dorsaTixFlow: StateFlow<PritaNix?> = _dorsaTixFlow

    private val _selectionFlow = MutableStateFlow<SelectionState>(SelectionState.Idle)
    val selectionFlow: StateFlow<SelectionState> = _selectionFlow

    private val _totalPriceTextLiveData = MutableLiveData<String>()
    val totalPriceTextLiveData: LiveData<String> = _totalPriceTextLiveData

    /**
     * True when the last computed price (count products) or weight (weight products) is non-zero.
     * It stays null until the first update, and onButtonPressed only tracks a removal on an
     * explicit false.
     */
    private val _canSubmitLiveData = MutableLiveData<Boolean>()
    val canSubmitLiveData: LiveData<Boolean> = _canSubmitLiveData

    /**
     * Shared by totals, selection state and submit. The same list instance is passed to
     * SelectionState.Selected, not a snapshot of it.
     */
    val selectedAlternativeProducts = ArrayList<PritaNix>()

    companion object {}
    /**
     * Always shows the price text and applies the selection rules.
     */
    fun updateProductQuantity(product: OrderProductData, quantity: String?) {
        updateProductTotal(product, quantity, true, true)
    }

    /**
     * Only zeroes the product's fields; the LiveData and the selection state keep their old values
     * until the next update call.
     */
    fun resetProductQuantity() {
        editingProductData.product?.let {
            it.totalPrice = OrderProductData.Amount(BigDecimal.ZERO)
            it.totalWeight = BigDecimal.ZERO
            it.quantity = "0"
        }
    }

    fun setProductEditData(product: ProductEditData) {
        viewModelScope.launch {
            this@EditOrderProductViewModel.editingProductData = product
        }
    }

    /**
     * An entry that already matches by id gets the new count, or is removed when the count is 0 or
     * less. An id not yet in the list is appended as the passed object.
     */
    private fun updateSelectedPritaNix(
        itemCount: Int,
        data: PritaNix,
    ) {
        val pritaNix = selectedAlternativeProducts.firstOrNull { it.id == data.id }
        if (pritaNix != null) {
            if (itemCount > 0) {
                pritaNix.count = itemCount
            } else {
                selectedAlternativeProducts.remove(pritaNix)
            }
        } else {
            selectedAlternativeProducts.add(data)
        }
        if (selectedAlternativeProducts.isEmpty()) {
            _selectionFlow.value = SelectionState.Empty
        } else {
            _selectionFlow.value = SelectionState.Selected(selectedAlternativeProducts)
        }
    }

    /**
     * Example: unit price 2.50 and quantity "3" give 7.50, stored as the line price and priceText.
     * The flag updateSubmitButton actually controls the selection-state rules, not the submit
     * flag.
     */
    fun updateProductTotal(product: OrderProductData, quantityString: String?, showPrice: Boolean = true, updateSubmitButton: Boolean = true) {
        // Unchanged quantity only needs recalculation when the price text is shown
        if (quantityString != null && quantityString == product.quantity && showPrice.not()) return

        try {
            // A null argument falls back to the stored quantity, then to "0".
            val quantity = quantityString ?: product.quantity ?: "0"

            val price = product.price.price.multiply(quantity.parseLocalizedDecimal())

            product.totalPrice = product.totalPrice.copy(
                price = price, priceText = "${product.totalPrice.currency}${price.formatDecimal()}",
            )
            product.quantity = quantity

            // Submit is disabled only when the computed price is exactly zero, for example
            // quantity "0".
            _canSubmitLiveData.value = BigDecimal.ZERO.compareTo(price) != 0

            if (updateSubmitButton) {
                // Parsed as whole numbers, so a quantity like "1.5" counts as 0 here.
                val quantity = product.quantity?.toIntOrNull() ?: 0
                val originalQuantity = product.originalQuantity?.toIntOrNull() ?: 0

                // Example: with originalQuantity "5", a quantity of "5" or more counts as fully
                // available. The selection is then locked for alternative or gifting lines and
                // cleared for all others. "3" keeps the current selection and only reports Empty
                // when nothing is picked.
                if (quantity >= originalQuantity) {
                    if (product.isAlternative || product.isGifting) {
                        _selectionFlow.value = SelectionState.Locked
                    } else {
                        clearSelectedAlternativeProducts()
                    }
                } else {
                    if (selectedAlternativeProducts.isEmpty()) {
                        _selectionFlow.value = SelectionState.Empty
                    }
                }
            }

            // Example: line price 7.50 plus two alternatives at 1.20 gives 9.90 in the total text.
            val totalPriceWithAlternatives = price.add(calculateSelectedTotal())

            if (showPrice) {
                _totalPriceTextLiveData.value = "${product.totalPrice.currency}${totalPriceWithAlternatives.formatDecimal()}"
            }
        } catch (e: Exception) {
            // A parse failure happens before any field is written, so the product and LiveData
            // keep their previous values.
            e.printStackTrace()
        }
    }

    /**
     * Example: weight "750", originalUnitWeight 500 and unit price 4.00 give 1.5 × 4.00 = 6.00.
     * The weight string goes straight to BigDecimal(String), unlike the localized quantity
     * parsing, so a comma decimal throws and is caught.
     */
    fun updateProductWeightTotal(product: OrderProductData, weightString: String?, showPrice: Boolean = true, updateSubmitButton: Boolean = true) {
        // Unchanged weight only needs recalculation when the price text is shown
        if (weightString != null && weightString == product.totalWeight.toString() && showPrice.not()) return

        try {
            val weight = weightString ?: product.totalWeight.toString()

            // The division is rounded to 7 significant digits (DECIMAL32), and a zero
            // originalUnitWeight throws ArithmeticException. Rounding to 4 places first means
            // 1.234951 becomes 1.2350 and then 1.24, where a single rounding would give 1.23.
            val price =
                BigDecimal(weight)
                    .divide(product.originalUnitWeight, MathContext.DECIMAL32)
                    .multiply(product.price.price)
                    .setScale(4, RoundingMode.HALF_UP)
                    .setScale(2, RoundingMode.HALF_UP)

            product.totalWeight = BigDecimal(weight)
            product.totalPrice = product.totalPrice.copy(
                price = price, priceText = "${product.totalPrice.currency}${price.formatDecimal()}",
            )

            // Unlike the quantity path, submit here depends on the weight being non-zero, not the
            // price.
            _canSubmitLiveData.value = BigDecimal.ZERO.compareTo(product.totalWeight) != 0

            if (updateSubmitButton) {
                // Parsed as (comparison ?: -1) >= 0, so a null totalWeight is treated as below the
                // original weight.
                if (product.totalWeight?.compareTo(product.originalTotalWeight) ?: -1 >= 0) {
                    if (product.isAlternative || product.isGifting) {
                        _selectionFlow.value = SelectionState.Locked
                    } else {
                        clearSelectedAlternativeProducts()
                    }
                } else {
                    if (selectedAlternativeProducts.isEmpty()) {
                        _selectionFlow.value = SelectionState.Empty
                    }
                }
            }

            val totalPriceWithAlternatives = price.add(calculateSelectedTotal())

            if (showPrice) {
                _totalPriceTextLiveData.value = "${product.totalPrice.currency}${totalPriceWithAlternatives.formatDecimal()}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearDorsaTix() {
        _dorsaTixFlow.value = null
    }

    /**
     * cursor is passed as the Param's artisanId. The state goes to Loading first, and each exit
     * below replaces it.
     */
    fun getAlternativeProducts(cursor: String?, searchText: String = "") {
        viewModelScope.launch {
            val product = editingProductData.product!!

            _alternativeProductsFlow.value = OrderListState.Loading

            // A product that is already an alternative is not offered further alternatives.
            if (product.isAlternative) {
                _alternativeProductsFlow.value = OrderListState.Failure
                return@launch
            }

            if (product.isPritaNixEnabled.not()) {
                _alternativeProductsFlow.value = OrderListState.AlternativeIsDisable(product.pritaNixWarningText)
                return@launch
            }

            val param =
                SearchShopProductsForAlternativeProductsUseCase.Param(
                    artisanId = cursor,
                    searchText,
                    product.subCategoryId,
                    product.shelfIds,
                    firebaseUseCase.isForceUpdateEnabled(),
                )
            val resource = searchShopProductsForAlternativeProductsUseCase.execute(param)

            handleResource(resource)

            when (resource) {
                is Result2.Success -> {
                    // A Success with null data runs nothing here, so the state stays Loading.
                    resource.data?.let { products ->
                        val data = products.map { it.mapToPritaNix() }

                        if (data.isEmpty()) {
                            _alternativeProductsFlow.value = OrderListState.Idle
                            return@launch
                        }

                        // The product being edited is not offered as its own alternative
                        val filteredResult =
                            data.filter {
                                it.menuProductId != editingProductData.product?.menuProductId
                            }.run {
                                // Callbacks are bound references to this view model, and each item
                                // takes the edited product's currency so its prices format like
                                // the line price.
                                this.onEach { item ->
                                    item.pritaNixClick = ::onPritaNixAmountChanged
                                    item.pritaNixSelected = ::onPritaNixSelected
                                    item.currency = product.price.currency
                                }
                            }

                        // Runs in its own coroutine and re-applies the selection rules, because
                        // the default argument maps to updateSubmitButton.
                        reCalculateAlternativeProducts()

                        if (filteredResult.isNotEmpty()) {
                            _alternativeProductsFlow.value = OrderListState.Success(filteredResult)
                        } else {
                            _alternativeProductsFlow.value = OrderListState.Idle
                        }
                    }
                }

                is Result2.Failure -> _alternativeProductsFlow.value = OrderListState.Empty
                is Result2.Loading -> _alternativeProductsFlow.value = OrderListState.Loading
            }
        }
    }

    /**
     * On success the passed item is changed in place before it is published. Failure and Loading
     * leave dorsaTixFlow as it was.
     */
    fun getDorsaTix(
        productId: String?,
        product: PritaNix,
    ) {
        viewModelScope.launch {
            val resource = getDorsaTixUseCase.execute(GetDorsaTixUseCase.Param(productId))

            handleResource(resource)

            when (resource) {
                is Result2.Success -> {
                    product.menuProductAmounts = resource.data?.amounts
                    product.barcodes = resource.data?.barcodes
                    _dorsaTixFlow.value = product
                }

                is Result2.Failure -> Unit
                is Result2.Loading -> Unit
            }
        }
    }

    /**
     * The callbacks are wired the same way as for loaded candidates, so preselected items also
     * route back to this view model.
     */
    fun initializeSelectedPritaNixList(alternativeProducts: List<PritaNix>) {
        alternativeProducts.onEach { item ->
            item.pritaNixSelected = ::onPritaNixSelected
            item.pritaNixClick = ::onPritaNixAmountChanged
        }
        // Items are appended as given; duplicates by id are only resolved later through
        // updateSelectedPritaNix.
        selectedAlternativeProducts.addAll(alternativeProducts)
        if (selectedAlternativeProducts.isEmpty()) {
            _selectionFlow.value = SelectionState.Empty
        } else {
            _selectionFlow.value = SelectionState.Selected(selectedAlternativeProducts)
        }
    }

    /**
     * The maximum is checked before the minimum, and a valid amount returns (true, null). Example:
     * max 10 and value "12" give the max error with 10 formatted by type.
     */
    fun validateAmount(
        value: String,
        minAmount: BigDecimal?,
        maxAmount: BigDecimal?,
        type: String?,
    ): ValidationResult {
        val validationResult = ValidationResult(true, null)
        try {
            if (value.isEmpty()) {
                validationResult.valid = false
                validationResult.message = resourceProvider.getString(StringIds.emptyAmountError)
            } else {
                val amountBD = value.parseLocalizedDecimal()
                when {
                    // BigDecimal.compareTo(null) throws, so a null bound makes any non-empty value
                    // fail through the catch with no message. The !! below is only reached when
                    // the bound is non-null.
                    amountBD.compareTo(maxAmount) > 0 -> {
                        validationResult.valid = false
                        validationResult.message =
                            String.format(
                                resourceProvider.getString(StringIds.maxAmountError),
                                formatDecimalValueWithUnit(maxAmount!!, type, resourceProvider)
                            )
                    }

                    amountBD.compareTo(minAmount) < 0 -> {
                        validationResult.valid = false
                        validationResult.message =
                            String.format(
                                resourceProvider.getString(StringIds.minAmountError),
                                formatDecimalValueWithUnit(minAmount!!, type, resourceProvider)
                            )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            validationResult.valid = false
            validationResult.message = null
        }
        return validationResult
    }

    /**
     * Resets to Idle, not Empty, which is how a full quantity is shown without selections.
     */
    private fun clearSelectedAlternativeProducts() {
        selectedAlternativeProducts.clear()
        _selectionFlow.value = SelectionState.Idle
    }

    /**
     * Each item adds price × count, and a null price adds 0. Example: 2 × 1.20 plus 1 × 3.00 gives
     * 5.40.
     */
    private fun calculateSelectedTotal(): BigDecimal {
        var total = BigDecimal(BigInteger.ZERO)
        selectedAlternativeProducts.forEach { item ->
            val price = item.price?.multiply(BigDecimal(item.count)) ?: "0".toBigDecimal()
            total = total.add(price)
        }
        return total
    }

    /**
     * The list is updated first, so the recalculation sees the new selection. Passing false keeps
     * the selection state that updateSelectedPritaNix just set, while the total text is still
     * refreshed.
     */
    fun onPritaNixAmountChanged(
        pritaNix: PritaNix,
        itemCount: Int,
    ) {
        viewModelScope.launch {
            updateSelectedPritaNix(itemCount, pritaNix)
            reCalculateAlternativeProducts(false)
            trackPritaNixSelected(pritaNix, itemCount)
        }
    }

    /**
     * Treated as a change to a count of 1.
     */
    fun onPritaNixAdded(pritaNix: PritaNix) {
        onPritaNixAmountChanged(pritaNix, 1)
    }

    /**
     * Selecting an item loads its amounts and barcodes, which then arrive through dorsaTixFlow.
     */
    fun onPritaNixSelected(pritaNix: PritaNix) {
        getDorsaTix(pritaNix.menuProductId, pritaNix)
    }

    fun onButtonPressed() {
        viewModelScope.launch {
            editingProductData.alternativeProducts = null
            // Each selected alternative is converted with the edited product's productId, and the
            // previous list is replaced.
            editingProductData.alternativeProducts = selectedAlternativeProducts.map {
                it.toOrderProduct(editingProductData.product?.productId)
            }

            if (_canSubmitLiveData.value == false) {
                trackProductRemoved()
            }
        }
    }

    fun trackProductClosedSaleTapped() {
        trackProductEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.PRODUCT_CLOSED_SALE_TAPPED)
    }

    private fun trackProductRemoved() {
        trackProductEvent(ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.PRODUCT_REMOVED)
    }

    /**
     * The quantity sent is the item's own count field.
     */
    private fun trackPritaNixSelected(data: PritaNix, itemCount: Int) {
        analyticsHelper.sendSegmentTrackEvent(
            ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.ALTERNATIVE_PRODUCT_SELECTED,
            hashMapOf(
                ArtisanAnalyticsHelper.SegmentArtisanParams.PRODUCT_TYPE to editingProductData.product?.type,
                ArtisanAnalyticsHelper.SegmentArtisanParams.CATEGORY to editingProductData.product?.categoryId,
                ArtisanAnalyticsHelper.SegmentArtisanParams.SUBCATEGORY to editingProductData.product?.subCategoryId,
                ArtisanAnalyticsHelper.SegmentArtisanParams.LISTING_PRODUCT_ID to data.menuProductId,
                ArtisanAnalyticsHelper.SegmentArtisanParams.PRODUCT_ID to editingProductData.product?.productId,
                ArtisanAnalyticsHelper.SegmentArtisanParams.QUANTITY to data.count,
                ArtisanAnalyticsHelper.SegmentArtisanParams.PRICE to data.price,
                ArtisanAnalyticsHelper.SegmentArtisanParams.SHOP_ID to artisanRepository.getMerchantId(),
            ),
        )
    }

    /**
     * showPrice is forwarded as updateSubmitButton, while the price text is always shown. Only the
     * "count" type uses the quantity path, and every other type is priced by weight.
     */
    private fun reCalculateAlternativeProducts(showPrice: Boolean = true) {
        viewModelScope.launch {
            val product = editingProductData.product!!

            if (product.type == "count") {
                updateProductTotal(product, product.quantity ?: "0", true, showPrice)
            } else {
                updateProductWeightTotal(product, product.totalWeight.toString(), true, showPrice)
            }
        }
    }

    /**
     * No event is sent when the edited product is null.
     */
    private fun trackProductEvent(event: AnalyticsHelper.TrackEvent) {
        val data = editingProductData.product
        data?.let {
            analyticsHelper.sendSegmentTrackEvent(
                event,
                hashMapOf(
                    ArtisanAnalyticsHelper.SegmentArtisanParams.CATEGORY to data.categoryId,
                    ArtisanAnalyticsHelper.SegmentArtisanParams.SUBCATEGORY to data.subCategoryId,
                    ArtisanAnalyticsHelper.SegmentArtisanParams.PRODUCT_TYPE to data.type,
                    ArtisanAnalyticsHelper.SegmentArtisanParams.PRODUCT_ID to data.productId,
                    ArtisanAnalyticsHelper.SegmentArtisanParams.SHOP_ID to artisanRepository.getMerchantId(),
                ),
            )
        }
    }
}
