/*
 * Shows and edits one product of an order, backed by a nav-graph-scoped EditOrderProductViewModel
 * and by the OrderDetailViewModel shared with the order detail graph. onViewCreated reads the
 * navigation arguments into the view model, requests alternative products for the shop, wires two
 * grids of alternatives and binds the bottom bar to either count or weight inputs based on
 * product.type. Flows and LiveData from the view model refresh the texts, the stock switch and the
 * submit button. Leaving through the submit button or the alternative toolbar icon hands the
 * edited data back through orderDetailViewModel.productEditEvent_ before navigating back.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.pritanix.PritaNixAdapter
import app.pritanix.EditOrderProductFragmentArgs
import app.pritanix.EditOrderProductFragmentDirections
import com.dorvano.locals.core.base.ui.BaseActivity
import com.dorvano.locals.core.base.ui.BaseFragment
import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.data.model.orderlist.response.MenuProductAmount
import com.dorvano.locals.ui.dialog.InActivePritaNixBottomSheetDialogController
import com.dorvano.locals.ui.dialog.ProductFullScreenImageDialog
import com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel
import com.dorvano.locals.ui.view.customview.productimage.ProductImageView
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import com.dorvano.locals.uimodule.components.extranettoolbar.ExtranetToolbar
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HomeScreenBinding
import expandable.AlternativeProductListener
import app.expandable.ClickableItem
import app.extensions.formatAmount
import app.extensions.hide
import app.extensions.hideFragmentKeyboard
import app.extensions.ifNotEmpty
import app.extensions.ifNotEmptyOrElse
import app.extensions.isNotEmptyString
import app.extensions.setVisible
import app.extensions.show
import header.HeaderData
import header.setData
import app.pritanix.HiltBaseFragment
import app.product.input.ProductInputData
import res.R
import rowinfo.RowInfoItemData
import decoration.SpacingItemDecoration
import app.extranet.toolbar.ExtranetToolbarData
import units.formatDecimalWithUnit
import units.formatVolume
import units.formatVolumeDecimal
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.InternalCoroutinesApi

@AndroidEntryPoint
@OptIn(InternalCoroutinesApi::class)
@Suppress("TooManyFunctions", "SpreadOperator")
class EditOrderProductFragment : HiltBaseFragment<EditOrderProductViewModel, HomeScreenBinding>(), AlternativeProductListener {

    /**
     * Both adapters report clicks to this fragment as their AlternativeProductListener; this one
     * fills itemsRecycler and the next fills secondRecycler.
     */
    val initialAlternativeProductsListAdapter by lazy { PritaNixAdapter(this) }
    val selectedAlternativeProductsListAdapter by lazy { PritaNixAdapter(this) }
    /**
     * The JVM getter is renamed because the default getter name getViewModel would clash with the
     * getViewModel() override below.
     */
    @get:JvmName("viewModelLazy")
    val viewModel: EditOrderProductViewModel by hiltNavGraphViewModels(R.id.editOrderProductGraph)
    override fun getViewModel() = viewModel
    /**
     * Scoped to order_detail_graph, so it is the instance shared with the other destinations of
     * that graph; it supplies the order, shop info and provision limits and receives the edit
     * result.
     */
    private val orderDetailViewModel: OrderDetailViewModel by hiltNavGraphViewModels(R.id.order_detail_graph)
    /**
     * Created in initLayoutManagers and attached in initRecyclerViews, so that order in
     * onViewCreated must hold or the recyclers get a null layout manager.
     */
    private var initialLayoutManager: GridLayoutManager? = null
    private var selectedLayoutManager: GridLayoutManager? = null

    @Inject
    lateinit var dialogCreator: InActivePritaNixBottomSheetDialogController

    /**
     * Only attached for alternative products (see withToolbarListener); it resets the quantity in
     * the view model and then leaves the same way as the submit button.
     */
    private val toolbarListener2 = object : ExtranetToolbar.ActionClickListener {
        override fun onClick() {
            viewModel.resetProductQuantity()
            discardChanges()
        }
    }

    /**
     * Chooses between a remove-style and an update-style submit button from the current editing
     * data, so it must run after any change to the total price or the selected alternatives.
     */
    private fun updateSubmitButton() {
        val productData = viewModel.editingProductData.product

        // True only for a non-zero price: a price of 0 compares as 0, takeIf turns it into null
        // and the result is false, while 12.50 compares as -1 and gives true.
        val hasPrice = BigDecimal.ZERO.compareTo(productData.totalPrice.price).takeIf { it != 0 } != null
        val hasSelectedAlternatives = viewModel.selectedAlternativeProducts.isNotEmpty()

        binding?.priceButton?.apply {
            // With no price and no selected alternatives the button becomes a remove action with
            // its price hidden; either one present makes it an update with the price shown.
            if (!hasPrice && !hasSelectedAlternatives) {
                setSelectedStyle()
                setButtonText(getString(R.string.remove_product_button_text))
                setPriceVisibility(false)
            } else {
                setDefaultStyle()
                setButtonText(getString(R.string.update_product_button_text))
                setPriceVisibility(true)
            }
        }
    }

    override fun getToolbarConfig(): ExtranetToolbarData? {
        return withToolbarListener(
            ExtranetToolbarData(
                resources.getString(R.string.edit_order_product_title),
                -1,
                toolbarListener
            )
        )
    }

    override fun createBinding(): HomeScreenBinding {
        return HomeScreenBinding.inflate(layoutInflater)
    }

    /**
     * Must run before requestProductsForShop and initViews, since both read editingProductData set
     * here.
     */
    private fun readArguments() {
        val args = EditOrderProductFragmentArgs.fromBundle(requireArguments())

        // A shallow copy is stored, so replacing top-level fields of the view model's data does
        // not touch the argument object held in the bundle.
        viewModel.setProductEditData(args.productEditData.copy())
    }

    private fun requestProductsForShop() {
        // Alternatives are only requested once the order is loaded; the shop id may still be null
        // and is passed through as is.
        orderDetailViewModel.getOrder()?.let {
            viewModel.getAlternativeProducts(orderDetailViewModel.getShopInfo()?.id)
        }
    }

    /**
     * Builds a new product line from the chosen amount option and hands it to the inactive-product
     * dialog controller; a null option does nothing.
     */
    fun handlePritaNixOptionSelection(product: PritaNix, menuProductAmount: MenuProductAmount?) {

        menuProductAmount?.let {
            // The chosen option supplies id (sent as the selected amount), price and amount, and quantity restarts at 1. The
            // price limits are null while provisionLimits is not loaded.
            val newProduct = product.copy(
                id = menuProductAmount.id,
                selectedAmountId = menuProductAmount.id,
                price = menuProductAmount.price,
                weight = menuProductAmount.amount,
                option = formatDecimalWithUnit(requireContext(), product.type, menuProductAmount.amount),
                count = 1,
                maxProvisionLimitPercentage = orderDetailViewModel.getProvisionLimits()?.maxPercentageProductPriceLimit,
                minProvisionLimitPercentage = orderDetailViewModel.getProvisionLimits()?.minPercentageProductPriceLimit
            )
            // The callback adds the product to the view model and then pops back once, but only
            // while the edit destination is still the current one.
            dialogCreator.onProductSelected(newProduct, {
                viewModel.onPritaNixAdded(newProduct)

                // The do/while(false) block lets break skip the back press when there is no
                // BaseActivity, nav controller or current destination.
                do {
                    val navController = (requireActivity() as? BaseActivity<*, *>)?.getNavController()
                    val navDestination = navController?.currentDestination ?: break
                    if (navDestination.id == R.id.productEditDestination) {
                        requireActivity().onBackPressed()
                    }
                } while (false)
            })
        }
    }

    /**
     * Non-alternative products keep the toolbar data unchanged; alternatives get the right icon
     * plus toolbarListener2, and a null input stays null.
     */
    private fun withToolbarListener(data: ExtranetToolbarData?): ExtranetToolbarData? {
        return if (viewModel.editingProductData.product.isAlternative) {
            data?.copy(
                rightIconResourceId = R.drawable.alternativeIcon,
                toolbarRightIconClick = toolbarListener2
            )
        } else {
            data
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Without a view binding nothing is bound.
        val binding = binding ?: return
        // Existing alternative products of the order are converted with PritaNix.fromOrderProduct
        // and become the initial selected list.
        viewModel.editingProductData.alternativeProducts?.let { products ->
            viewModel.initializeSelectedPritaNixList(products.map { PritaNix.fromOrderProduct(it) })
        }

        // SearchView
        binding.searchView.setData(
            HeaderData(
                title = getString(R.string.search_header_text),
                hint = getString(R.string.search_header_text),
                clickListener = {
                    navigate(EditOrderProductFragmentDirections.toAction())
                },
                isSearchButtonEnable = true
            )
        )

        // bottom bar

        val product = viewModel.editingProductData.product

        // Alternatives hide the options group; other products show an in-stock row that the stock
        // switch later rewrites.
        binding.bottomBar.also { bottomBarBinding ->
            if (viewModel.editingProductData.product.isAlternative) {
                bottomBarBinding.optionsGroup.hide()
            } else {
                bottomBarBinding.productInfo.setData(
                    RowInfoItemData(
                        getString(R.string.stock_status_title),
                        valueText = getString(R.string.stock_status_in_stock)
                    )
                )
            }

            // Each optional field either shows its view through a binder lambda or hides it; empty
            // barcodes and vendor codes take the hide path.
            product.barcodes.ifNotEmptyOrElse(
                ShowBarcodesLambda(bottomBarBinding),
                HideBarcodeLambda(bottomBarBinding)
            )

            product.vendorCode.ifNotEmptyOrElse(
                ShowVendorIdLambda(bottomBarBinding, this),
                HideVendorIdLambda(bottomBarBinding)
            )

            product.imageUrl.ifNotEmpty(ProductImageBinder(bottomBarBinding, product, this))

            product.productName.ifNotEmpty(ProductNameBinder(bottomBarBinding))

            bottomBarBinding.titleText.also {
                val productAttributesText = product.productAttributesText
                it.setVisible(productAttributesText.isNotEmptyString())
                it.text = productAttributesText
            }

            product.price.priceText.ifNotEmpty(ProductOptionBinder(product, bottomBarBinding))

            // Struck price text is drawn with strike-through and shown only when its text is
            // non-empty.
            bottomBarBinding.noteText.also {
                it.setVisible(product.struckPrice?.priceText.isNotEmptyString())

                it.text = product.struckPrice?.priceText
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            updateProductTexts()

            // Count products use whole-number quantity inputs and hide the weight fields; every
            // other type uses the weight layout below.
            if (product.type == "count") {
                bottomBarBinding.discountInput.hide()
                bottomBarBinding.priceInput.hide()

                // Read-only original quantity, shown only for products that are not alternatives.
                bottomBarBinding.extraInput.also {
                    it.setItem(
                        ProductInputData(
                            text = getString(R.string.edit_order_count),
                            defaultValue = product.originalQuantity ?: "0",
                            isArrowVisible = false
                        )
                    )

                    it.setViewClickable(false)
                }.setVisible(!product.isAlternative)

                bottomBarBinding.quantityInput.also {
                    // Alternatives may be set up to 99; other products are capped at their
                    // original quantity, which toInt parses, so it must be an integer string, and
                    // null gives 0.
                    val maxQuantity = if (product.isAlternative) 99 else product.originalQuantity?.toInt() ?: 0
                    it.setItem(
                        ProductInputData(
                            text = getString(R.string.edit_given_order_count),
                            defaultValue = product.quantity ?: "0",
                            isArrowVisible = true
                        )
                    ) {
                        BottomSheetSelectorDialog(requireContext()).show(
                            QuantityDialogLambda(
                                maxQuantity,
                                product,
                                this@EditOrderProductFragment
                            )
                        )
                    }
                    it.setViewClickable(true)
                }
            } else {
                // Weight branch: the original quantity stays read-only, while quantity and option
                // inputs are clickable only for alternatives.
                bottomBarBinding.extraInput.also {
                    it.setItem(
                        ProductInputData(
                            text = getString(R.string.edit_order_count),
                            defaultValue = product.originalQuantity ?: "0",
                            isArrowVisible = false
                        )
                    )
                    it.setViewClickable(false)
                }.setVisible(!product.isAlternative)

                bottomBarBinding.quantityInput.also {
                    it.setItem(
                        ProductInputData(
                            text = getString(R.string.edit_given_order_count),
                            defaultValue = product.quantity ?: "0",
                            isArrowVisible = product.isAlternative
                        )
                    ) {
                        BottomSheetSelectorDialog(requireContext()).show(WeightQuantityDialogLambda(product, this@EditOrderProductFragment))
                    }
                    it.setViewClickable(product.isAlternative)
                }

                bottomBarBinding.discountInput.also {
                    it.setItem(
                        ProductInputData(
                            text = getString(R.string.edit_option_gram),
                            defaultValue = formatVolumeDecimal(requireContext(),
                                product.type,
                                product.originalUnitWeight
                            ),
                            isArrowVisible = product.isAlternative
                        ),
                        OptionDialogOpenLambda(product, this@EditOrderProductFragment)
                    )

                    it.setViewClickable(product.isAlternative)
                }

                // Editable total weight; its subtitle shows min and max total weight with the type
                // only when maxTotalWeight is set, otherwise it is empty.
                bottomBarBinding.priceInput.also {

                    it.setItem(
                        ProductInputData(
                            text = getString(R.string.edit_given_option),
                            textWithSecondColor = product.maxTotalWeight?.let {
                                String.format(
                                    getString(R.string.total_weight_sub_text),
                                    formatVolumeDecimal(requireContext(),
                                        product.type,
                                        product.minTotalWeight
                                    ),
                                    formatVolumeDecimal(requireContext(), product.type, product.maxTotalWeight),
                                    product.type
                                )
                            } ?: "",
                            defaultValue = formatAmount(product.totalWeight),
                            isArrowVisible = false
                        )
                    )
                }
            }

            // oldPriceText holds the original amount and is struck through; updateProductTexts
            // decides when it is visible.
            bottomBarBinding.oldPriceText.also {
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // A zero total price marks the product as removed with a disabled image; the divider
            // and image state are set again from isChecked below with the same outcome.
            if (BigDecimal.ZERO.compareTo(product.totalPrice.price) == 0) {
                bottomBarBinding.bottomDivider.show()
                bottomBarBinding.productImage.setBadge(ProductImageView.BadgeType.REMOVED)
                bottomBarBinding.productImage.setIsEnabled(false)
            } else {
                bottomBarBinding.bottomDivider.hide()
                bottomBarBinding.productImage.hideBadge()
                bottomBarBinding.productImage.setIsEnabled(true)
            }

            // Placed after the removed check so alternatives always end with the alternative
            // badge, even at zero price.
            if (product.isAlternative) {
                bottomBarBinding.productImage.setBadge(ProductImageView.BadgeType.ALTERNATIVE)
            }

            // Checked means the total price is non-zero, using the same test as
            // updateSubmitButton.
            val isChecked = BigDecimal.ZERO.compareTo(product.totalPrice.price).takeIf { it != 0 } != null

            bottomBarBinding.toggleSwitch.also { control ->
                control.setAnimated(false)
                control.setCustomTrack(R.drawable.switchTrack)
                control.setChecked(isChecked)
            }

            // Out of stock shows the dividers, locks the weight input and disables the image.
            bottomBarBinding.divider.setVisible(!isChecked)
            bottomBarBinding.priceInput.setIsEditTextEnable(isChecked)
            bottomBarBinding.bottomDivider.setVisible(!isChecked)
            bottomBarBinding.productImage.setIsEnabled(isChecked)

            // initial = true makes the in-stock path pass null instead of a quantity or weight to
            // the view model update calls.
            applyStockChange(isChecked, initial = true)

            // Attached after setChecked so the initial state set above does not trigger the
            // listener.
            bottomBarBinding.toggleSwitch.setOnCheckedListener(StockOverlaySwitchListener(bottomBarBinding, this))
        }
    }

    /**
     * Expands the app bar without animation and scrolls the content back to its start.
     */
    fun scrollToTop() {
        binding?.also {
            it.appBar.setExpanded(true, false)
            it.scrollView.scrollTo(0, 0)
        }
    }

    private fun observeView() {
        // The submit button leaves through discardChanges, which also publishes the edited data.
        binding?.priceButton?.setClickAction {
            discardChanges()
        }

        // Collects text changes of the total weight input while the view is at least started,
        // passing the input view to InputFieldCollector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding?.bottomBar?.priceInput?.also {
                it.getTextChangeStateFlow().collect(InputFieldCollector(this@EditOrderProductFragment, it))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectionFlow.collect(PritaNixCollector(this@EditOrderProductFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dorsaTixFlow.collect(AlternativeSelectCollector(this@EditOrderProductFragment))
        }

        // repeatOnLifecycle restarts ProductStateObserver each time the view reaches STARTED and
        // cancels it when it stops.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ProductStateObserver(this@EditOrderProductFragment).observe()
            }
        }

        // Null price texts are skipped; each new one updates the button price and re-chooses its
        // style.
        viewModel.totalPriceTextLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.priceButton?.setPrice(it)
                updateSubmitButton()
            }
        }

        // The value drives the stock switch, the stock status text, the divider and the image;
        // false also sends the closed-sale tracking event.
        viewModel.canSubmitLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.bottomBar?.also { bottomBarBinding ->

                    bottomBarBinding.toggleSwitch.setCheckedWithoutListener(it)

                    if (!it) {
                        viewModel.trackProductClosedSaleTapped()
                    }

                    bottomBarBinding.productInfo.value = (
                        if (it) getString(R.string.stock_status_in_stock) else getString(R.string.stock_status_out_of_stock)
                    )

                    bottomBarBinding.bottomDivider.setVisible(!it)
                    bottomBarBinding.productImage.setIsEnabled(it)
                }
            }
        }
    }

    /**
     * Focus and keyboard are dropped first, then the view model is told, and the editing data is
     * set on the shared view model before navigateBack so the order detail screen can read it.
     */
    private fun discardChanges() {
        binding?.bottomBar?.priceInput?.clearEditFocus()
        hideFragmentKeyboard()

        viewModel.onButtonPressed()
        orderDetailViewModel.productEditEvent_.value = viewModel.editingProductData

        navigateBack()
    }

    /**
     * Applies the stock switch state: out of stock sets the quantity or weight total to "0", while
     * in stock sets it from null (initial), the original values (reset) or the current ones, and
     * texts are refreshed in both cases.
     */
    fun applyStockChange(isChecked: Boolean, reset: Boolean = false, initial: Boolean = false) {
        binding?.also { binding ->
            if (!isChecked) {
                val productData = viewModel.editingProductData.product

                // Count products pass true as the third argument here and weight products pass
                // false; the in-stock branch passes true for both.
                if (productData.type == "count") {
                    viewModel.updateProductTotal(productData, "0", true)
                } else {
                    viewModel.updateProductWeightTotal(productData, "0", false)
                }

                updateSubmitButton()
                binding.bottomBar.productInfo.value = getString(R.string.stock_status_out_of_stock)
            } else {
                updateSubmitButton()
                binding.bottomBar.productInfo.value = getString(R.string.stock_status_in_stock)

                val productData = viewModel.editingProductData.product

                // With quantity "3" and originalQuantity "5", reset sends "5", a plain toggle
                // sends "3" and the initial call sends null.
                if (productData.type == "count") {
                    val value = if (initial) {
                        null
                    } else if (reset) {
                        productData.originalQuantity ?: "0"
                    } else {
                        productData.quantity ?: "0"
                    }

                    viewModel.updateProductTotal(productData, value, true)
                } else {
                    val value = if (reset) {
                        productData.originalTotalWeight
                    } else {
                        productData.totalWeight
                    }

                    // Weight values are sent as strings via toString, or null on the initial call.
                    viewModel.updateProductWeightTotal(productData, if (initial) null else value.toString(), true)
                }
            }

            updateProductTexts()
        }
    }

    /**
     * Two separate managers are needed because a RecyclerView LayoutManager can be attached to
     * only one RecyclerView.
     */
    private fun initLayoutManagers() {
        initialLayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.spanCount))
        selectedLayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.spanCount))
    }

    private fun initRecyclerViews() {
        binding?.also {
            it.itemsRecycler.layoutManager = initialLayoutManager
            // Spacing uses the same span count resource as the layout manager with 16dp gaps.
            it.itemsRecycler.addItemDecoration(SpacingItemDecoration(resources.getInteger(R.integer.spanCount), 16.dpToPx(), null))
            it.itemsRecycler.adapter = initialAlternativeProductsListAdapter
        }

        binding?.also {
            it.secondRecycler.layoutManager = selectedLayoutManager
            it.secondRecycler.addItemDecoration(SpacingItemDecoration(resources.getInteger(R.integer.spanCount), 16.dpToPx(), null))
            it.secondRecycler.adapter = selectedAlternativeProductsListAdapter
        }
    }

    /**
     * Rewrites the bottom-bar texts from the current editing product; callers that must leave the
     * typed total weight untouched pass false to skip that field.
     */
    fun updateProductTexts(imputPrice: Boolean = true) {
        val product = viewModel.editingProductData.product

        binding?.also {

            val bottomBarBinding = it.bottomBar

            // Count products show their quantity; others show totalWeight as a string, both
            // formatted with the product type.
            bottomBarBinding.quantityText.text = formatVolume(requireContext(),
                product.type,
                if (product.type == "count") product.quantity else product.totalWeight.toString()
            )

            bottomBarBinding.oldPriceText.text = formatVolume(requireContext(),
                product.type,
                if (product.type == "count") product.originalQuantity else product.originalTotalWeight.toString()
            )

            // The original amount only shows when it differs: quantity "3" against original "5"
            // shows it, equal values hide it.
            bottomBarBinding.oldPriceText.setVisible(
                if (product.type == "count") product.quantity != product.originalQuantity else
                    product.totalWeight != product.originalTotalWeight
            )

            bottomBarBinding.discountText.text = product.totalPrice.priceText

            bottomBarBinding.quantityInput.setImmediateText(product.quantity)

            if (imputPrice) {
                bottomBarBinding.priceInput.setImmediateText(product.totalWeight.toString())
            }

            // Same subtitle rule as in initViews: shown only when maxTotalWeight is set, otherwise
            // cleared to an empty string.
            bottomBarBinding.priceInput.setSubTitle(
                product.maxTotalWeight?.let {
                    String.format(
                        getString(R.string.total_weight_sub_text),
                        formatVolumeDecimal(requireContext(),
                            product.type,
                            product.minTotalWeight
                        ),
                        formatVolumeDecimal(requireContext(), product.type, product.maxTotalWeight),
                        product.type
                    )
                } ?: ""
            )

            bottomBarBinding.discountInput.setImmediateText(formatVolumeDecimal(requireContext(), product.type, product.originalUnitWeight))
        }
    }

    /**
     * Order matters: layout managers before recyclers, arguments before the shop request and the
     * views, and the view-model observers before initViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayoutManagers()
        readArguments()
        requestProductsForShop()
        initRecyclerViews()
        observeViewModel()
        initViews()
        observeView()
    }

    override fun onItemClicked(item: ClickableItem) {
        // Only PritaNix items open the full-screen image; other clickable items are
        // ignored.
        if (item is PritaNix) {
            // The full-screen image dialog gets the item converted with toOrderProduct(null).
            ProductFullScreenImageDialog.Builder()
                .setProductData(item.toOrderProduct(null))
                .build(requireActivity())
        }
    }

    companion object
}
