/*
 * Shows one order's products, packaging and action buttons, and lets the user pack products, edit
 * them or their alternatives, choose a bag count, and advance or cancel the order. The adapter
 * holds the working list of product rows. Each edit changes the adapter first, then pushes
 * per-product and order totals to OrderDetailViewModel, whose LiveData feeds back into the list,
 * price and button panel. The order and shop info are copied from the activity-scoped
 * ArtisanViewModel before observers attach and before the first load. Sticky EventBus status
 * events replace the order in the view model while the view exists.
 */
package com.dorvano.locals.ui.fragment.detail

import orderdetail.OrderDetailAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvano.locals.ArtisanViewModel
import app.ui.orderdetail.HiltBaseFragment
import com.dorvano.locals.core.common.extensions.showPopup
import com.dorvano.locals.data.model.orderlist.data.OrderProductData
import com.dorvano.locals.data.model.orderlist.data.ProductEditData
import com.dorvano.locals.data.model.orderlist.response.ArtisanOrder
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.ui.dialog.ProductFullScreenImageDialog
import app.orderdetail.OrderDetailRVItem
import com.dorvano.locals.ui.view.customview.orderproduct.adapter.OrderProductAdapter
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import com.dorvano.locals.uimodule.dialog.BottomSheetDialogCreator
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ButtonPanelListBinding
import app.orders.OrderStatusChangedEvent
import app.extensions.hide as gone
import app.extensions.registerIfAbsent as safeRegister
import app.extensions.unregisterIfPresent as safeUnregister
import app.extensions.show as visible
import app.resource.ResourceProvider as OrderHelper
import app.ui.orderdetail.OrderDetailFragmentArgs
import app.ui.orderdetail.OrderDetailFragmentDirections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.extranet.toolbar.ExtranetToolbarData
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class OrderDetailFragment : HiltBaseFragment<OrderDetailViewModel, ButtonPanelListBinding>() {

    /**
     * The JvmName keeps this property's generated getter from clashing with the getViewModel()
     * override. The model is scoped to the order_detail_graph back stack entry, so it outlives
     * this view and is shared by that graph's destinations; the null checks in
     * restoreOrderFromArguments and loadOrderIfNeeded rely on this to keep state when returning.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: OrderDetailViewModel by hiltNavGraphViewModels(R.id.order_detail_graph)

    override fun getViewModel() = viewModel

    /**
     * Activity-scoped source that this screen reads the order by id and the shop info from.
     */
    private val artisanViewModel: ArtisanViewModel by activityViewModels()

    @Inject
    lateinit var orderHelper: OrderHelper

    @Inject
    lateinit var dialogCreator: BottomSheetDialogCreator

    private lateinit var orderDetailAdapter: OrderDetailAdapter

    /**
     * Only onPackagedChanged sets this, from the adapter's packagedAll flag. It starts false, so
     * validateOrder fails until the adapter reports every product packed.
     */
    private var allProductsReady = false

    private val productItemActionListener = object : OrderProductAdapter.OrderProductActionListener {

        override fun onImageClick(
            orderProductData: OrderProductData,
            position: Int
        ) {
            // The check button is disabled for an already packaged product, so the dialog can mark
            // a product packed but not unmark it. The callback writes only on a real change, which
            // avoids recomputing totals for nothing.
            ProductFullScreenImageDialog.Builder()
                .setProductData(orderProductData)
                .setShowCheckButton(true)
                .setCheckButtonEnabled(!orderProductData.isPackaged)
                .setCheckChanged { checked ->
                    if (checked != orderProductData.isPackaged) {
                        orderProductData.isPackaged = checked
                        updateProductInAdapter(orderProductData)
                    }
                }
                .build(requireActivity())
        }

        override fun onAddAgainClick(orderProductData: OrderProductData, positionAdapter: Int) {
            // Passing a null list to insertAlternativeProducts adds nothing, so the call only
            // removes every row whose sourceId is this product, dropping its alternatives after
            // the revert.
            orderProductData.revertChanges()
            updateProductInAdapter(orderProductData)
            insertAlternativeProducts(null, orderProductData)
        }

        override fun onPackageClick(
            orderProductData: OrderProductData,
            orderProductType: Int
        ) {
            // The product's current alternatives are the rows whose sourceId equals its productId;
            // they are copied into an ArrayList for the edit screen, or null if the adapter has no
            // list.
            val alternativeList = orderDetailAdapter.getProductList()?.filter {
                it.sourceId == orderProductData.productId
            }?.let { ArrayList(it) }
            navigate(
                OrderDetailFragmentDirections.toProductEditFragmentNav(
                    ProductEditData(orderProductData, alternativeList),
                    orderProductData.isPritaNixEnabled,
                    orderProductData.pritaNixWarningText
                )
            )
        }

        override fun onPackagedChanged(
            isUndo: Boolean,
            orderProductData: OrderProductData,
            packagedAll: Boolean
        ) {
            // The same flag also sets the adapter's packaging selection, and isAllProductsReady
            // needs both to be true.
            allProductsReady = packagedAll
            viewModel.trackProductPacked(orderProductData, isUndo)
            if (packagedAll)
                viewModel.trackAllProductsPacked()
            orderDetailAdapter.setPackagingSelected(packagedAll)
        }
    }

    /**
     * Like updateProductInAdapter, but the product is removed from the view model instead of
     * having its totals updated; the amount is then recomputed from the adapter's full list.
     */
    private fun replaceWithAlternative(data: OrderProductData) {
        orderDetailAdapter.updateProduct(data)
        viewModel.removeProduct(data)
        val products = orderDetailAdapter.getProductList()
        viewModel.updateAmountWithPackaging(products, orderDetailAdapter.getPackagingInfo())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With sticky subscribers, registering delivers the last OrderStatusChangedEvent at once,
        // so onOrderStatusChanged can run before the order is restored. initViews must run before
        // observeViewModel because the observers use the lateinit adapter.
        EventBus.getDefault().safeRegister(this)
        initViews()
        restoreOrderFromArguments()
        observeViewModel()
        loadOrderIfNeeded()
    }

    override fun onDestroyView() {
        // Unregistering with the view means events never reach a fragment that has no view.
        EventBus.getDefault().safeUnregister(this)
        super.onDestroyView()
    }

    private fun loadOrderIfNeeded() {
        // Data that survived in the graph-scoped view model is reused instead of reloaded.
        if (viewModel.rvDataLive.value == null)
            viewModel.refreshOrderDetailRVData()
    }

    private fun restoreOrderFromArguments() {
        if (viewModel.getOrder() == null) {
            // The order is looked up by the orderId navigation argument only when the view model
            // has none yet.
            val id = OrderDetailFragmentArgs.fromBundle(requireArguments()).orderId
            viewModel.setArtisanOrder(artisanViewModel.findOrder(id))
        }
        if (viewModel.getShopInfo() == null)
            viewModel.setShopInfo(artisanViewModel.getShopInfo())
    }

    override fun createBinding(): ButtonPanelListBinding = ButtonPanelListBinding.inflate(layoutInflater)

    override fun getToolbarConfig(): ExtranetToolbarData {
        return ExtranetToolbarData(
            getString(R.string.order_detail_title),
            -1,
            toolbarListener
        )
    }

    private fun initViews() {
        // The adapter starts empty and is filled by rvDataLive. The add listener opens the cancel
        // flow and the other listener opens the bag count picker.
        orderDetailAdapter = OrderDetailAdapter(arrayListOf(), viewModel.getResourceProvider()).also { adapter ->
            adapter.setOrderProductActionListener(productItemActionListener)
            adapter.setPackagingSwitchListener(::onPackagedAllProductsSwitchChanged)
            adapter.setOnAddClickListener(::orderCancel)
            adapter.setOnOtherClickListener(::onEditPackage)
        }

        binding?.list?.layoutManager = LinearLayoutManager(
            requireContext(),
        )
    }

    private fun observeViewModel() {
        viewModel.run {
            binding?.run {
                // The adapter is attached only on the first emission, and the old total price is
                // shown then; amountLive replaces it later. The items are cast unchecked to
                // ArrayList.
                rvDataLive.observe(viewLifecycleOwner) { items ->
                    if (list.adapter == null) {
                        list.adapter = orderDetailAdapter
                        binding?.buttonPanel?.getPositiveButton()?.setPrice(
                            viewModel.getOldTotalPriceText() ?: ""
                        )
                    }
                    orderDetailAdapter.setData(items as ArrayList<OrderDetailRVItem>)
                }
                // A null panel model hides the panel. Listeners are set again on every emission
                // along with the data.
                buttonPanelDataLive.observe(viewLifecycleOwner) { data ->
                    data?.let {
                        buttonPanel.setData(it)
                        buttonPanel.setButtonListeners(positiveButtonListener, negativeButtonListener)
                        buttonPanel.visible()
                    } ?: buttonPanel.gone()
                }
                amountLive.observe(viewLifecycleOwner) { amount ->
                    binding?.buttonPanel?.getPositiveButton()?.setPrice(amount?.priceText ?: "")
                }
                confirmEnabledLive.observe(viewLifecycleOwner) {
                    if (it) navigateBack()
                }
                popupDataLive.observe(viewLifecycleOwner) {
                    requireActivity().showPopup(it) {
                        enableConfirm()
                    }
                }
                // Clearing after navigating stops LiveData from replaying the same value to a new
                // observer and navigating twice.
                callCustomerDataLive.observe(viewLifecycleOwner) { data ->
                    if (data != null) {
                        navigate(OrderDetailFragmentDirections.toCallCustomer(data))
                        viewModel.clearCallCustomerData()
                    }
                }
                editProductEventLive.observe(viewLifecycleOwner) {
                    if (it != null) {
                        // An edit product event opens the customer's location in a map app and is
                        // cleared for the same replay reason.
                        openMapLocation()
                        viewModel.clearEditProductEvent()
                    }
                }
            }
        }

        // Collection runs only while the view is started. Every dialog callback ends the masked
        // call; a "CONDITIONS_NOT_MET" type starts it again, and a "CALL_CUSTOMER" type runs
        // prepareOrder with "CONDITIONS_NOT_MET".
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.maskedCallState.collect {
                dialogCreator.show(
                    it,
                    { viewModel.endMaskedCall() },
                    { type ->
                        viewModel.endMaskedCall()
                        if (type == "CONDITIONS_NOT_MET") {
                            viewModel.startMaskedCall()
                        }
                        if (type == "CALL_CUSTOMER") {
                            viewModel.prepareOrder("CONDITIONS_NOT_MET")
                        }
                    },
                    { viewModel.endMaskedCall() }
                )
            }
        }

        // Handles an edit result. An existing row gets the new quantities and totals, or is
        // replaced if it is an alternative now at zero. A new alternative is inserted after its
        // source, and a non-alternative gets its alternatives replaced. For example, editing
        // product A with alternatives [B] updates A's row, then drops A's old alternatives and
        // puts B right after A.
        viewModel.productEditEvent_.observe(viewLifecycleOwner) { data ->
            val product = data?.product ?: return@observe
            val existing = orderDetailAdapter.getProductList()?.firstOrNull {
                it.productId == product.productId
            }
            // A new row that is not an alternative is not inserted here; only its alternatives are
            // applied below.
            if (existing == null) {
                // A new alternative is added next to the product it replaces
                if (product.isAlternative) {
                    val source = orderDetailAdapter.getProductList()?.firstOrNull {
                        it.productId == product.sourceId
                    }
                    if (source != null) {
                        insertAlternativeProducts(listOf(product), source)
                    }
                }
            } else {
                existing.totalPrice = product.totalPrice
                existing.totalWeight = product.totalWeight
                existing.quantity = product.quantity
                existing.originalTotalWeight = product.originalTotalWeight
                existing.originalQuantity = product.originalQuantity
                existing.maxTotalWeight = product.maxTotalWeight
                existing.minTotalWeight = product.minTotalWeight
                // compareTo is used rather than equals because BigDecimal.equals also compares
                // scale, so 0.00 would not equal ZERO. An alternative whose new total is zero
                // is taken out of the order's products instead of being updated in place.
                if (product.isAlternative && existing.totalPrice.price.compareTo(BigDecimal.ZERO) == 0) {
                    replaceWithAlternative(product)
                } else {
                    updateProductInAdapter(existing)
                }
            }
            if (!product.isAlternative) {
                // Runs even when the edited product has no existing row, so its alternatives are
                // still replaced.
                insertAlternativeProducts(data.alternativeProducts, product)
            }
            viewModel.refreshOrderDetailRVData()
        }
    }

    private fun validateOrder(): Boolean {
        // Packing readiness is checked first, so the amount limit warning appears only once
        // everything is packed.
        return when {
            !isAllProductsReady() -> {
                showValidationWarning()
                false
            }

            !viewModel.isAmountWithinLimit() -> {
                showMaxPriceWarning()
                false
            }

            else -> {
                true
            }
        }
    }

    private fun showMaxPriceWarning() {
        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.max_price_warning_title))
            message(
                text = getString(R.string.max_price_warning_message)
            )
            positiveButton(R.string.ok) {
                dismiss()
            }
        }
    }

    private fun isAllProductsReady(): Boolean {
        return allProductsReady && orderDetailAdapter.isPackagingSelected()
    }

    private fun updateProductInAdapter(data: OrderProductData) {
        // Order of steps: adapter row first, then the product's own totals, then the order amount
        // from the full list plus packaging.
        orderDetailAdapter.updateProduct(data)
        viewModel.updateProductTotals(data)
        val products = orderDetailAdapter.getProductList()
        viewModel.updateAmountWithPackaging(products, orderDetailAdapter.getPackagingInfo())
    }

    private fun showValidationWarning() {
        // If allProductsReady is true here, the failure came from the adapter's packaging
        // selection, so the packaging box message is used.
        val reason = getString(
            if (!allProductsReady)
                R.string.products_not_ready_warning
            else
                R.string.packaging_box_warning
        )
        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.validation_warning_title))
            message(
                text = reason
            )
            positiveButton(R.string.ok) {
                dismiss()
            }
        }
    }

    private val negativeButtonListener = {
        orderCancel()
    }

    // The action of the positive button depends on the order status code
    private val positiveButtonListener: () -> Unit = {
        when (viewModel.getOrder()?.status) {
            400 -> viewModel.verifyOrder()
            // Only this status runs validateOrder before acting; any status other than the four
            // listed does nothing.
            500 -> if (validateOrder()) viewModel.prepareOrder("CALL_CUSTOMER")
            550 -> viewModel.handoverOrder()
            700 -> viewModel.deliverOrder()
        }
    }

    /**
     * Delivered on the main thread. The event's JSON is parsed again by Gson into an ArtisanOrder,
     * and a null parse result is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOrderStatusChanged(orderStatusChangedEvent: OrderStatusChangedEvent) {
        val artisanOrder = Gson().fromJson(
            orderStatusChangedEvent.jsonObject.toString(),
            ArtisanOrder::class.java
        )
        artisanOrder?.let {
            viewModel.updateOrder(it)
        }
    }

    /**
     * Offers every bag count from min to max inclusive, keyed by its string, with the current
     * bagCount preselected. The chosen key is parsed back to Int and written to both the order's
     * packagingInfo and the adapter. For example, with min 1 and max 3, picking 3 sets the max
     * note and picking 2 clears the note with null. If min equals max, the min branch wins.
     */
    private fun onEditPackage() {
        val packagingInfo = viewModel.getOrder()?.packagingInfo ?: return
        val min = packagingInfo.bag.minCount
        val max = packagingInfo.bag.maxCount
        BottomSheetSelectorDialog(requireContext()).show {
            setItems(
                (min..max).map {
                    Pair(it.toString(), String.format(getString(R.string.formatedAmountCount), it))
                },
                packagingInfo.bagCount.toString()
            )
            setTitle(getString(R.string.artisan_packaging_bottom_sheet_title))
            setButton(getString(R.string.artisan_packaging_bottom_sheet_button)) { _, value ->
                value?.toInt()?.let { count ->
                    packagingInfo.bagCount = count
                    orderDetailAdapter.setBagCount(count)
                    val note = when (count) {
                        min -> {
                            String.format(getString(R.string.packaging_min_warning_text), count)
                        }

                        max -> {
                            String.format(getString(R.string.packaging_max_warning_text), count)
                        }

                        else -> {
                            null
                        }
                    }
                    orderDetailAdapter.setPackagingNote(note)
                    viewModel.updateAmountWithPackaging(
                        orderDetailAdapter.getProductList(),
                        orderDetailAdapter.getPackagingInfo()
                    )
                }
            }
        }
    }

    private fun onPackagedAllProductsSwitchChanged(isReady: Boolean) {
        // Only rows whose state differs are changed, so each changed row triggers a single totals
        // update.
        orderDetailAdapter.getProductList()?.forEach {
            if (it.isPackaged != isReady) {
                it.isPackaged = isReady
                updateProductInAdapter(it)
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun openMapLocation() {
        val location = viewModel.getOrder()?.client?.location ?: return
        val gmmIntentUri =
            Uri.parse(getString(R.string.map_location_uri, location.lat.toString(), location.lon.toString()))
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Without a handling app, resolveActivity returns null and nothing starts, which avoids
        // ActivityNotFoundException.
        if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    private fun orderCancel() {
        // Runs on the UI thread for callers off it, and does nothing once the fragment has no
        // activity.
        activity?.runOnUiThread {
            navigate(
                OrderDetailFragmentDirections.toOrderCancelNav(
                    CancelOrderData.fromArtisanOrder(viewModel.getOrder())
                )
            )
        }
    }

    /**
     * Removes every row whose sourceId is data's productId, then inserts list after the row whose
     * productId is list's sourceId. That index is found in the unfiltered list, and indexOfFirst
     * gives -1 if no row matches, which inserts at the front. For example, [A, A1 of A, B] with
     * data A and list [A2] becomes [A, A2, B]. The view model gets the same replacement, and the
     * amount is recomputed from the new list.
     */
    private fun insertAlternativeProducts(
        list: List<OrderProductData>?,
        data: OrderProductData
    ) {
        val productList = orderDetailAdapter.getProductList()
        val updatedList = productList?.filter {
            it.sourceId != data.productId
        }?.let {
            ArrayList<OrderProductData>(it)
        }
        // Alternatives are placed right after their source product
        if (!list.isNullOrEmpty() && productList != null) {
            val sourceIndex = productList.indexOfFirst {
                it.productId == list.first().sourceId
            }
            updatedList?.addAll(sourceIndex + 1, list)
        }
        if (updatedList != null) {
            orderDetailAdapter.setProductList(updatedList)
            viewModel.replaceProducts(list, data.productId)
            viewModel.updateAmountWithPackaging(updatedList, orderDetailAdapter.getPackagingInfo())
        }
    }
}
