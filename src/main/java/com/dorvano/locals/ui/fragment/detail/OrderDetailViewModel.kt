/*
 * Holds the state behind one artisan order's detail screen and the actions the merchant can take
 * on it. The caller supplies the order and shop info through setters. refreshOrderDetailRVData
 * turns them into list items and a button-panel model through the two mappers and publishes both
 * as LiveData. Verify, prepare, deliver and handover each show loading, run their use case in
 * viewModelScope, pass the result to handleResource, and on success either enable confirmation or
 * raise a popup or masked call. The product-editing methods change the order in place without
 * republishing anything, so refreshOrderDetailRVData must run afterwards for the screen to change.
 */
package com.dorvano.locals.ui.fragment.detail

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import bottomsheetmodel.BottomSheetModel
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.data.ProductEditData
import com.dorvano.locals.data.model.orderlist.response.PritaNixProvisionLimits
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.orderlist.response.PackagingInfo
import com.dorvano.locals.data.model.shop.response.ShopInfoResponse
import com.dorvano.locals.domain.usecase.GetPritaNixProvisionLimitsUseCase
import com.dorvano.locals.domain.usecase.OrderDeliverUseCase
import com.dorvano.locals.domain.usecase.OrderHandoverUseCase
import com.dorvano.locals.domain.usecase.OrderPrepareUseCase
import com.dorvano.locals.domain.usecase.OrderVerifyUseCase
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceData
import com.dorvano.locals.ui.mapper.OrderDetailRVDataMapper
import app.resource.ResourceProvider
import result.Result2
import app.event.SingleLiveEvent
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import orderlist.mapper.ArtisanOrderMapper
import maskedcall.MaskedCallController
import ordermodel.ArtisanOrderUiModel
import app.orderdetail.OrderDetailRVItem
import app.popup.Popup
import app.popup.PopupButton

class OrderDetailViewModel(
    private val resourceProvider: ResourceProvider,
    private val orderDetailRVDataMapper: OrderDetailRVDataMapper,
    private val orderDetailButtonPanelDataMapper: ArtisanOrderMapper,
    private val orderVerifyUseCase: OrderVerifyUseCase,
    private val orderPrepareUseCase: OrderPrepareUseCase,
    private val orderDeliverUseCase: OrderDeliverUseCase,
    private val orderHandoverUseCase: OrderHandoverUseCase,
    private val getPritaNixProvisionLimitsUseCase: GetPritaNixProvisionLimitsUseCase,
    private val maskedCallController: MaskedCallController
) : BaseViewModel(), LifecycleObserver {

    /**
     * The single order that every action, analytics call and mapper reads. setArtisanOrder
     * replaces it unconditionally, while updateOrder replaces it only when the ids match. While it
     * is null, the use-case params get null ids and zero counts.
     */
    private var artisanOrder: ArtisanOrder? = null
    private var shopInfo: ShopInfoResponse? = null

    /**
     * Filled asynchronously by loadProvisionLimits, or directly by setProvisionLimits.
     * getProvisionLimits returns null until one of them has stored a value.
     */
    private var provisionLimits: PritaNixProvisionLimits? = null
    fun getProvisionLimits(): PritaNixProvisionLimits? {
        return provisionLimits
    }

    /**
     * A single-delivery event exposed through productEditEvent_ and reset to null by
     * clearProductEditEvent.
     */
    private val productEditEvent = SingleLiveEvent<ProductEditData>()
    private val rvData = MutableLiveData<List<OrderDetailRVItem>>()
    private val buttonPanelData = MutableLiveData<ArtisanOrderUiModel>()
    private val amount = MutableLiveData<OrderProductData.Amount>()
    private val confirmEnabled = MutableLiveData<Boolean>()
    private val popupData = MutableLiveData<Popup>()
    private val callCustomerData = MutableLiveData<CallCustomerServiceData>()
    /**
     * editProductEvent and removeProductEvent are fired with Unit by the summary callbacks handed
     * to the list mapper, so a tap inside a list item reaches observers here.
     */
    private val editProductEvent = MutableLiveData<Unit>()
    private val removeProductEvent = MutableLiveData<Unit>()

    /**
     * Read through the controller on every access, so it always reflects the controller's current
     * state flow.
     */
    val maskedCallState: StateFlow<BottomSheetModel?> get() = maskedCallController.state

    /**
     * Loading starts at construction, so the limits may still be null when the screen first asks
     * for them.
     */
    init {
        analyticsEvent = ArtisanAnalyticsHelper.SegmentArtisanScreenEvent.ORDER_DETAILS
        loadProvisionLimits()
    }


    /**
     * A null or empty list yields zero. For example, products priced 12.50 and 7.50 give an Amount
     * of 20.00 with the fixed currency symbol.
     */
    private fun calculateTotal(products: ArrayList<OrderProductData>?): OrderProductData.Amount {
        var total = BigDecimal(0f.toDouble())
        products?.forEach { orderProductData -> total += orderProductData.totalPrice.price }
        return OrderProductData.Amount(total, "\u20ba")
    }

    /**
     * Success stores the fetched limits. Failure stores a fallback where both the max and min
     * percentage are 20. Any other result leaves the current value untouched.
     */
    private fun loadProvisionLimits() {
        viewModelScope.launch {
            val result = getPritaNixProvisionLimitsUseCase.execute(Unit)
            if (result is Result2.Success) {
                setProvisionLimits(result.value)
            } else if (result is Result2.Failure) {
                setProvisionLimits(
                    PritaNixProvisionLimits(
                        maxPercentageProductPriceLimit = BigDecimal(20),
                        minPercentageProductPriceLimit = BigDecimal(20)
                    )
                )

            }
        }
    }

    /**
     * Builds the call data from the current order, turning each missing phone or confirmation
     * field into an empty string. isDelivery is false when there is no order. It runs as the
     * mapper's orderInfoActionForCall callback and is cleared again through clearCallCustomerData.
     */
    private fun updateCallCustomerData() {
        // delivery type 1 marks an order delivered to the customer
        val isDelivery = artisanOrder?.deliveryType == 1
        val phoneNumber = artisanOrder?.client?.clientPhone?.phoneNumber.orEmpty()
        val code = artisanOrder?.client?.clientPhone?.code.orEmpty()
        val contactPhoneNumber = artisanOrder?.client?.contactPhone?.phoneNumber.orEmpty()
        val confirmationCode = artisanOrder?.confirmationId.orEmpty()

        callCustomerData.value = CallCustomerServiceData(
            isDelivery,
            phoneNumber,
            code,
            contactPhoneNumber,
            confirmationCode
        )
    }


    /**
     * Sends null values for every order field when no order is set.
     */
    fun trackAllProductsPacked() {
        analyticsHelper.sendSegmentTrackEvent(
            ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.ALL_PRODUCTS_PACKED,
            hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>(
                ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID to artisanOrder?.id,
                ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_TOTAL to artisanOrder?.totalPrice?.toString(),
                ArtisanAnalyticsHelper.SegmentArtisanParams.NUMBER_OF_DIFFERENT_PRODUCTS to artisanOrder?.products?.size,
                ArtisanAnalyticsHelper.SegmentArtisanParams.TOTAL_NUMBER_OF_PRODUCTS to artisanOrder?.totalNumberOfProducts()
            )
        )
    }

    /**
     * The max is converted through its string form, and a missing max becomes zero, so any
     * positive amount then fails. A missing amount counts as zero. Equality passes: with a max of
     * 150, an amount of 150 returns true and 150.01 returns false.
     */
    fun isAmountWithinLimit(): Boolean {
        val maxAmount = artisanOrder?.maxPossibleAmountMerchantCanCharge?.let {
            BigDecimal(it.toString())
        } ?: BigDecimal.ZERO
        val currentAmount = amount.value?.price ?: BigDecimal.ZERO
        return currentAmount <= maxAmount
    }

    fun startMaskedCall() {
        maskedCallController.start()
    }

    fun clearProductEditEvent() {
        productEditEvent.value = null
    }

    fun enableConfirm() {
        confirmEnabled.value = true
    }

    fun endMaskedCall() {
        maskedCallController.end()
    }

    fun getOrder(): ArtisanOrder? {
        return artisanOrder
    }

    val callCustomerDataLive: LiveData<CallCustomerServiceData> get() = callCustomerData

    val confirmEnabledLive: LiveData<Boolean> get() = confirmEnabled

    /**
     * A missing order shows a zero price. The !! requires that an Amount built from a price always
     * has non-null priceText.
     */
    fun getOldTotalPriceText(): String {
        val oldPrice = artisanOrder?.getOldTotalBasketPrice() ?: BigDecimal.ZERO
        return OrderProductData.Amount(price = oldPrice).priceText!!
    }

    val editProductEventLive: LiveData<Unit> get() = editProductEvent

    val buttonPanelDataLive: LiveData<ArtisanOrderUiModel> get() = buttonPanelData
    val rvDataLive: LiveData<List<OrderDetailRVItem>> get() = rvData

    /**
     * Rebuilds both the list items and the button panel from the current order and shop info. Call
     * it after setArtisanOrder or after any product mutation, since those methods do not publish
     * changes.
     */
    fun refreshOrderDetailRVData() {
        rvData.value = orderDetailRVDataMapper.buildOrderDetailItems(
            artisanOrder = artisanOrder,
            shopInfoResponse = shopInfo,
            orderInfoActionForCall = { updateCallCustomerData() },
            summaryAction = { editProductEvent.value = Unit },
            summarySecondaryAction = { removeProductEvent.value = Unit }
        )

        buttonPanelData.value = orderDetailButtonPanelDataMapper.toModel(artisanOrder)
    }

    val productEditEvent_: SingleLiveEvent<ProductEditData>
        get() = productEditEvent

    fun getResourceProvider(): ResourceProvider {
        return resourceProvider
    }

    fun getShopInfo(): ShopInfoResponse? {
        return shopInfo
    }

    val popupDataLive: LiveData<Popup> get() = popupData
    val amountLive: LiveData<OrderProductData.Amount> get() = amount

    fun clearCallCustomerData() {
        callCustomerData.value = null
    }

    fun clearEditProductEvent() {
        editProductEvent.value = null
    }

    /**
     * Counts fall back to 0 when the order or its products are missing. Only success enables
     * confirmation; on failure confirmEnabled keeps its previous value.
     */
    fun deliverOrder() {
        showLoading()
        viewModelScope.launch {
            val result = orderDeliverUseCase.execute(
                OrderDeliverUseCase.Param(
                    orderId = artisanOrder?.id,
                    totalPrice = artisanOrder?.totalPrice?.toString(),
                    numberOfDifferentProducts = artisanOrder?.products?.size ?: 0,
                    totalNumberOfProducts = artisanOrder?.totalNumberOfProducts() ?: 0
                )
            )

            handleResource(result)

            if (result is Result2.Success) {
                enableConfirm()
            }
        }
    }

    /**
     * Follows the same pattern as deliverOrder: defaulted params, handleResource, and confirmation
     * only on success.
     */
    fun handoverOrder() {
        showLoading()
        viewModelScope.launch {
            val result = orderHandoverUseCase.execute(
                OrderHandoverUseCase.Param(
                    orderId = artisanOrder?.id,
                    totalPrice = artisanOrder?.totalPrice?.toString(),
                    numberOfDifferentProducts = artisanOrder?.products?.size ?: 0,
                    totalNumberOfProducts = artisanOrder?.totalNumberOfProducts() ?: 0
                )
            )

            handleResource(result)

            if (result is Result2.Success) {
                enableConfirm()
            }
        }
    }

    /**
     * checkMaskedCall is always true here, so the backend can answer with a masked-call popup of
     * the given type.
     */
    fun prepareOrder(maskedPopUpType: String) {
        showLoading()
        viewModelScope.launch {
            val result = orderPrepareUseCase.execute(
                OrderPrepareUseCase.Param(
                    artisanOrder?.id,
                    artisanOrder?.products ?: arrayListOf(),
                    artisanOrder?.totalPrice?.toString(),
                    artisanOrder?.totalNumberOfProducts() ?: 0,
                    artisanOrder?.packagingInfo?.toPackagingUpdate(),
                    maskedCallPopUpType = maskedPopUpType,
                    checkMaskedCall = true
                )
            )

            handleResource(result)

            if (result is Result2.Success) {
                // When a masked call is returned, the controller shows it and confirmation is
                // explicitly disabled. Otherwise confirmation is enabled right away.
                val maskedCall = result.value.maskedCallPopUp
                if (maskedCall != null) {
                    maskedCallController.show(maskedCall, true)
                }
                confirmEnabled.value = maskedCall == null
            }
        }
    }

    /**
     * On success the backend can still block confirmation by returning a popup.
     */
    fun verifyOrder() {
        showLoading()
        viewModelScope.launch {
            val result = orderVerifyUseCase.execute(
                OrderVerifyUseCase.Param(
                    artisanOrder?.id,
                    artisanOrder?.totalPrice?.toString(),
                    artisanOrder?.products?.size ?: 0,
                    artisanOrder?.totalNumberOfProducts() ?: 0
                )
            )

            handleResource(result)

            if (result is Result2.Success) {
                // A returned popup is mapped with its message as the title, an empty body and icon
                // id -1, and confirmation stays disabled. Without a popup, confirmation is
                // enabled.
                val popup = result.value.result?.popup
                if (popup != null) {
                    val button = PopupButton(
                        text = popup.positiveButton?.text
                    )
                    popupData.value = Popup(
                        title = popup.message,
                        message = "",
                        iconId = -1, errorCode = null,
                        positiveButton = button
                    )
                } else {
                    enableConfirm()
                }
            }
        }
    }

    /**
     * Records a single product's packed toggle together with the order id and total product count.
     */
    fun trackProductPacked(orderProductData: OrderProductData, isPacked: Boolean) {
        analyticsHelper.sendSegmentTrackEvent(
            ArtisanAnalyticsHelper.SegmentArtisanTrackEvent.PRODUCT_PACKED,
            hashMapOf<AnalyticsHelper.AnalyticsParam, Any?>(
                ArtisanAnalyticsHelper.SegmentArtisanParams.ORDER_ID to artisanOrder?.id,
                ArtisanAnalyticsHelper.SegmentArtisanParams.PRODUCT_ID to orderProductData.productId,
                ArtisanAnalyticsHelper.SegmentArtisanParams.PRODUCT_PACKED to isPacked,
                ArtisanAnalyticsHelper.SegmentArtisanParams.TOTAL_NUMBER_OF_PRODUCTS to artisanOrder?.totalNumberOfProducts()
            )
        )
    }

    /**
     * Drops every product whose id equals the given productId and assigns the filtered list back
     * to the order. A null product list is left as is. Nothing is republished here.
     */
    fun removeProduct(productData: OrderProductData) {
        artisanOrder?.products?.let { products ->
            artisanOrder?.products = products.filter { product -> product.id != productData.productId }

        }
    }

    fun setProvisionLimits(limits: PritaNixProvisionLimits?) {
        provisionLimits = limits
    }

    fun setArtisanOrder(originalArtisanOrder: ArtisanOrder?) {
        artisanOrder = originalArtisanOrder
    }

    fun setShopInfo(shopInfoResponse: ShopInfoResponse?) {
        this.shopInfo = shopInfoResponse
    }

    /**
     * Adds the packaging's new total to the product sum. For example, products summing to 20 with
     * a packaging newTotalPrice of 3 publish 23. Missing packaging adds zero.
     */
    fun updateAmountWithPackaging(
        originalOrderProductList: ArrayList<OrderProductData>?,
        currentPackagingInfo: PackagingInfo?
    ) {
        val total = calculateTotal(originalOrderProductList)
        total.price = total.price + (currentPackagingInfo?.newTotalPrice ?: BigDecimal(0f.toDouble()))
        amount.value = OrderProductData.Amount(total.price, "\u20ba")
    }

    /**
     * Removes products whose sourceId matches editedProductId and appends the converted
     * replacements at the end. For example, [A(x), B(y)] edited on x with [A1, A2] becomes [B, A1,
     * A2]. If the order's product list is null it stays null, because the chain short-circuits
     * before addAll.
     */
    fun replaceProducts(productData: List<OrderProductData>?, editedProductId: String) {
        artisanOrder?.products =
            artisanOrder?.products?.filter { product -> product.sourceId != editedProductId }.let {
                it?.toMutableList()?.apply {
                    addAll(
                        productData?.map { orderProductData -> orderProductData.toProduct() }
                            .orEmpty()
                    )
                }
            }
    }

    /**
     * Updates every product whose id matches productId in place, copying price and weight.
     * Quantity goes through toInt, which drops any fraction, and a null quantity leaves the count
     * unchanged.
     */
    fun updateProductTotals(productData: OrderProductData) {
        artisanOrder?.apply {
            this.products?.forEach { product ->
                if (product.id == productData.productId) {
                    product.totalPrice = productData.totalPrice.price
                    product.totalWeight = productData.totalWeight
                    productData.quantity?.let { product.count = it.toInt() }
                }
            }
        }
    }

    /**
     * Ignores orders with a different id, so an update for another order cannot replace this
     * screen's order. A match replaces the order and re-renders at once.
     */
    fun updateOrder(order: ArtisanOrder) {
        if (order.id == artisanOrder?.id) {
            this.artisanOrder = order
            refreshOrderDetailRVData()
        }
    }

}
