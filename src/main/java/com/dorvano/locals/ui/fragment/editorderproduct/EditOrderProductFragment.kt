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
import pritanix.PritaNixAdapter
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

@AndroidEntryPoint
@Suppress("TooManyFunctions", "SpreadOperator")
class EditOrderProductFragment : BaseFragment<HomeScreenBinding, EditOrderProductViewModel>(), AlternativeProductListener {

    /**
     * Each list gets its own adapter instance, and the fragment is the click listener for both.
     */
    private val initialAlternativeProductsListAdapter by lazy { PritaNixAdapter(this) }
    private val selectedAlternativeProductsListAdapter by lazy { PritaNixAdapter(this) }
    /**
     * Scoped to the edit-product nav graph, so the state survives moves between screens inside
     * that graph, such as the search screen.
     */
    override val viewModel: EditOrderProductViewModel by hiltNavGraphViewModels(R.id.editOrderProductGraph)
    /**
     * Scoped to the order detail graph, so this is the same instance the detail screen holds;
     * edits reach it through productEditEvent.
     */
    private val orderDetailViewModel: OrderDetailViewModel by hiltNavGraphViewModels(R.id.order_detail_graph)
    private var initialLayoutManager: GridLayoutManager? = null
    private var selectedLayoutManager: GridLayoutManager? = null

    @Inject
    lateinit var dialogCreator: InActivePritaNixBottomSheetDialogController

    /**
     * Used only for alternative products (see withToolbarListener). It resets the quantity, then
     * publishes the edit and navigates back through discardChanges.
     */
    private val toolbarListener2 = object : ExtranetToolbar.ActionClickListener {
        override fun onClick() {
            viewModel.resetProductQuantity()
            discardChanges()
        }
    }

    private fun updateSubmitButton() {
        val productData = viewModel.productEditData.product

        // compareTo ignores scale, so a price of 0.00 still counts as zero; equals would treat
        // 0.00 and 0 as different. hasPrice is true only for a non-zero total.
        val hasPrice = BigDecimal.ZERO.compareTo(productData.totalPrice.price).takeIf { it != 0 } != null
        val hasSelectedAlternatives = viewModel.selectedAlternativeProducts.isNotEmpty()

        binding?.priceButton?.apply {
            // The button turns into "remove" only when the product is zero-priced and no
            // alternatives are selected; one selected alternative keeps it as "update".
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

    private fun readArguments() {
        val args = EditOrderProductFragmentArgs.fromBundle(requireArguments())

        // The view model gets a copy rather than the argument instance itself.
        viewModel.updateProductEditData(args.productEditData.copy())
    }

    private fun requestProductsForShop() {
        // Alternatives are fetched only once the order is loaded; the shop id passed may still be
        // null.
        orderDetailViewModel.order?.let {
            viewModel.fetchAlternativeProducts(orderDetailViewModel.getShopInfo?.id)
        }
    }

    private fun handlePritaNixOptionSelection(product: PritaNix, menuProductAmount: MenuProductAmount?) {

        // A null option does nothing: no product is built and no dialog is shown.
        menuProductAmount?.let {
            // The chosen option supplies id, price and amount, and quantity restarts at 1. The
            // price limits are null while provisionLimits is not loaded.
            val newProduct = product.copy(
                id = menuProductAmount.id,
                price = menuProductAmount.price,
                amount = menuProductAmount.amount,
                amountText = requireContext().formatDecimalWithUnit(product.type, menuProductAmount.amount),
                quantity = 1,
                maxPercentageProductPriceLimit = orderDetailViewModel.provisionLimits?.maxPercentageProductPriceLimit,
                minPercentageProductPriceLimit = orderDetailViewModel.provisionLimits?.minPercentageProductPriceLimit
            )
            dialogCreator.showDialog(newProduct, {
                viewModel.onPritaNixAdded(newProduct)

                // do/while(false) lets break skip the pop when there is no nav controller or
                // destination. It goes back only if the edit screen is still current, so a late
                // callback cannot pop some other screen.
                do {
                    val navController = (requireActivity() as? BaseActivity)?.getNavController()
                    val navDestination = navController?.currentDestination ?: break
                    if (navDestination.id == R.id.productEditDestination) {
                        requireActivity().onBackPressed()
                    }
                } while (false)
            })
        }
    }

    /**
     * Only alternative products get the right toolbar icon and its reset-and-leave action; other
     * products keep the data unchanged.
     */
    private fun withToolbarListener(data: ExtranetToolbarData?): ExtranetToolbarData? {
        return if (viewModel.productEditData.product.isAlternative) {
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
        // Binding is null outside the view lifecycle; nothing is set up then.
        val binding = binding ?: return
        viewModel.productEditData.alternativeProducts?.let { products ->
            viewModel.initializeSelectedAlternativeProducts(products.map { PritaNix.fromOrderProduct(it) })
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

        val product = viewModel.productEditData.product

        binding.bottomBar.also { bottomBarBinding ->
            if (viewModel.productEditData.product.isAlternative) {
                bottomBarBinding.groupStockSwitch.hide()
            } else {
                bottomBarBinding.productInfo.setData(
                    RowInfoItemData(
                        getString(R.string.stock_status_title),
                        value = getString(R.string.stock_status_in_stock)
                    )
                )
            }

            product.barcodes.ifNotEmptyOrElse(
                ShowBarcodesAction(bottomBarBinding),
                HideBarcodeAction(bottomBarBinding)
            )

            product.vendorCode.ifNotEmptyOrElse(
                ShowVendorIdAction(bottomBarBinding, this),
                HideVendorIdAction(bottomBarBinding)
            )

            // Image and name are bound only when non-empty; otherwise the layout defaults remain.
            product.imageUrl.ifNotEmpty(ProductImageAction(bottomBarBinding, product, this))

            product.productName.ifNotEmpty(ProductNameAction(bottomBarBinding))

            bottomBarBinding.textProductAttributes.also {
                val productAttributesText = product.getProductAttributesText()
                it.setVisible(productAttributesText.isNotEmptyString())
                it.text = productAttributesText
            }

            product.price.priceText.ifNotEmpty(BindOptionTextAction(product, bottomBarBinding))

            bottomBarBinding.noteText.also {
                it.setVisible(product.struckPrice?.priceText.isNotEmptyString())

                it.text = product.struckPrice?.priceText
                // The flag is OR-ed in so existing paint flags are kept.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            updateProductTexts()

            // Any type other than "count" is handled as a weight product.
            if (product.type == "count") {
                bottomBarBinding.optionGram.hide()
                bottomBarBinding.givenAmount.hide()

                // The original count is read-only and hidden for alternatives, since they have no
                // original order amount.
                bottomBarBinding.extraInput.also {
                    it.setData(
                        ProductInputData(
                            title = getString(R.string.edit_order_count),
                            text = product.originalQuantity ?: "0",
                            isClickable = false
                        )
                    )

                    it.setViewClickable(false)
                }.setVisible(!product.isAlternative)

                bottomBarBinding.quantityInput.also {
                    // Alternatives may go up to 99. Otherwise the cap is the ordered quantity,
                    // which must be an integer string; null gives a cap of 0.
                    val maxQuantity = if (product.isAlternative) 99 else product.originalQuantity?.toInt() ?: 0
                    it.setDataWithAction(
                        ProductInputData(
                            title = getString(R.string.edit_given_order_count),
                            text = product.quantity ?: "0",
                            isClickable = true
                        )
                    ) {
                        BottomSheetSelectorDialog(requireContext()).show(
                            QuantityDialogPopulator(
                                maxQuantity,
                                product,
                                this@EditOrderProductFragment
                            )
                        )
                    }
                    it.setViewClickable(true)
                }
            } else {
                bottomBarBinding.extraInput.also {
                    it.setData(
                        ProductInputData(
                            title = getString(R.string.edit_order_count),
                            text = product.originalQuantity ?: "0",
                            isClickable = false
                        )
                    )
                    it.setViewClickable(false)
                }.setVisible(!product.isAlternative)

                bottomBarBinding.quantityInput.also {
                    // For weight products the quantity is editable only on alternatives.
                    it.setDataWithAction(
                        ProductInputData(
                            title = getString(R.string.edit_given_order_count),
                            text = product.quantity ?: "0",
                            isClickable = product.isAlternative
                        )
                    ) {
                        BottomSheetSelectorDialog(requireContext()).show(WeightQuantityDialogPopulator(product, this@EditOrderProductFragment))
                    }
                    it.setViewClickable(product.isAlternative)
                }

                bottomBarBinding.optionGram.also {
                    it.setDataWithAction(
                        ProductInputData(
                            title = getString(R.string.edit_option_gram),
                            text = requireContext().formatVolumeDecimal(
                                product.type,
                                product.originalUnitWeight
                            ),
                            isClickable = product.isAlternative
                        ),
                        OptionDialogAction(product, this@EditOrderProductFragment)
                    )

                    it.setViewClickable(product.isAlternative)
                }

                bottomBarBinding.givenAmount.also {

                    it.setData(
                        ProductInputData(
                            title = getString(R.string.edit_given_option),
                            subTitle = product.maxTotalWeight?.let {
                                // The subtitle is empty when there is no max total weight. The
                                // format arguments are min, max, then the unit type.
                                String.format(
                                    getString(R.string.total_weight_sub_text),
                                    requireContext().formatVolumeDecimal(
                                        product.type,
                                        product.minTotalWeight
                                    ),
                                    requireContext().formatVolumeDecimal(product.type, product.maxTotalWeight),
                                    product.type
                                )
                            } ?: "",
                            text = product.totalWeight.formatAmount(),
                            isClickable = false
                        )
                    )
                }
            }

            bottomBarBinding.textProductOriginalQuantity.also {
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // A zero total price marks the product as removed: overlay shown, REMOVED badge, image
            // disabled.
            if (BigDecimal.ZERO.compareTo(product.totalPrice.price) == 0) {
                bottomBarBinding.viewProductOverlay.show()
                bottomBarBinding.productImage.setBadge(ProductImageView.BadgeType.REMOVED)
                bottomBarBinding.productImage.setIsEnabled(false)
            } else {
                bottomBarBinding.viewProductOverlay.hide()
                bottomBarBinding.productImage.hideBadge()
                bottomBarBinding.productImage.setIsEnabled(true)
            }

            // Set after the removed badge, so an alternative shows the ALTERNATIVE badge even at
            // zero price.
            if (product.isAlternative) {
                bottomBarBinding.productImage.setBadge(ProductImageView.BadgeType.ALTERNATIVE)
            }

            val isChecked = BigDecimal.ZERO.compareTo(product.totalPrice.price).takeIf { it != 0 } != null

            bottomBarBinding.toggleSwitch.also { control ->
                control.setAnimated(false)
                control.setCustomTrack(R.drawable.switchTrack)
                control.setChecked(isChecked)
            }

            bottomBarBinding.productEditStockOverlayView.setVisible(!isChecked)
            bottomBarBinding.givenAmount.setIsEditTextEnable(isChecked)
            bottomBarBinding.viewProductOverlay.setVisible(!isChecked)
            bottomBarBinding.productImage.setIsEnabled(isChecked)

            // initial = true passes null as the new value to the view model instead of a quantity
            // or weight.
            applyStockChange(isChecked, initial = true)

            // The listener is attached after setChecked above, so the initial state does not
            // trigger it.
            bottomBarBinding.toggleSwitch.setOnCheckedListener(StockOverlaySwitchListener(bottomBarBinding, this))
        }
    }

    private fun scrollToTop() {
        binding?.also {
            it.appBar.setExpanded(true, false)
            it.scrollView.scrollTo(0, 0)
        }
    }

    private fun observeView() {
        binding?.priceButton?.setClickAction {
            discardChanges()
        }

        // launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding?.bottomBar?.givenAmount?.also {
                it.textChangeStateFlow.collect(InputFieldCollector(this@EditOrderProductFragment, it))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectionFlow.collect(PritaNixCollector(this@EditOrderProductFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.alternativeSelectEvents.collect(AlternativeSelectCollector(this@EditOrderProductFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }

        viewModel.totalPriceText.observe(viewLifecycleOwner) {
            // Null totals are ignored, leaving the previous price on the button.
            if (it != null) {
                binding?.priceButton?.setPrice(it)
                updateSubmitButton()
            }
        }

        viewModel.canSubmit.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.bottomBar?.also { bottomBarBinding ->

                    bottomBarBinding.toggleSwitch.setCheckedWithoutListener(it)

                    // LiveData redelivers the latest value to a new observer, so a recreated view
                    // tracks this again if the value is still false.
                    if (!it) {
                        viewModel.trackProductClosedSaleTapped()
                    }

                    bottomBarBinding.productInfo.setValue(
                        if (it) getString(R.string.stock_status_in_stock) else getString(R.string.stock_status_out_of_stock)
                    )

                    bottomBarBinding.viewProductOverlay.setVisible(!it)
                    bottomBarBinding.productImage.setIsEnabled(it)
                }
            }
        }
    }

    /**
     * Focus and keyboard are cleared before submitting. onButtonPressed runs before
     * productEditData is handed to the detail screen, so the published data reflects it.
     * Navigation happens last.
     */
    private fun discardChanges() {
        binding?.bottomBar?.givenAmount?.clearEditFocus()
        hideFragmentKeyboard()

        viewModel.onButtonPressed()
        orderDetailViewModel.productEditEvent.value = viewModel.productEditData

        navigateBack()
    }

    /**
     * Unchecking zeroes the quantity or weight. When checking, initial takes precedence over
     * reset: initial sends null, reset restores the original value, and otherwise the current
     * value is re-sent.
     */
    private fun applyStockChange(isChecked: Boolean, reset: Boolean = false, initial: Boolean = false) {
        binding?.also { binding ->
            if (!isChecked) {
                val productData = viewModel.productEditData.product

                if (productData.type == "count") {
                    // Note the flag differs from the weight call below, which passes false here
                    // but true when re-enabling.
                    viewModel.updateProductTotal(productData, "0", true)
                } else {
                    viewModel.updateProductWeight(productData, "0", false)
                }

                updateSubmitButton()
                binding.bottomBar.productInfo.setValue(getString(R.string.stock_status_out_of_stock))
            } else {
                updateSubmitButton()
                binding.bottomBar.productInfo.setValue(getString(R.string.stock_status_in_stock))

                val productData = viewModel.productEditData.product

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

                    viewModel.updateProductWeight(productData, if (initial) null else value.toString(), true)
                }
            }

            // Runs after the view model update so the texts show the new values.
            updateProductTexts()
        }
    }

    /**
     * Two separate managers are needed because a RecyclerView LayoutManager cannot be attached to
     * two RecyclerViews.
     */
    private fun initLayoutManagers() {
        initialLayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.spanCount))
        selectedLayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.spanCount))
    }

    private fun initRecyclerViews() {
        binding?.also {
            it.itemsRecycler.layoutManager = initialLayoutManager
            // The decoration's span count must match the layout manager's, giving 16dp spacing
            // between grid cells.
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
     * Pass false to leave the givenAmount field's current text untouched.
     */
    private fun updateProductTexts(imputPrice: Boolean = true) {
        val product = viewModel.productEditData.product

        binding?.also {

            val bottomBarBinding = it.bottomBar

            bottomBarBinding.quantityText.text = requireContext().formatVolume(
                product.type,
                if (product.type == "count") product.quantity else product.totalWeight.toString()
            )

            bottomBarBinding.textProductOriginalQuantity.text = requireContext().formatVolume(
                product.type,
                if (product.type == "count") product.originalQuantity else product.originalTotalWeight.toString()
            )

            // The struck-through original value appears only when the current value differs from
            // it, e.g. quantity "2" against original "3".
            bottomBarBinding.textProductOriginalQuantity.setVisible(
                if (product.type == "count") product.quantity != product.originalQuantity else
                    product.totalWeight != product.originalTotalWeight
            )

            bottomBarBinding.discountText.text = product.totalPrice.priceText

            bottomBarBinding.quantityInput.setImmediateText(product.quantity)

            if (imputPrice) {
                bottomBarBinding.givenAmount.setImmediateText(product.totalWeight.toString())
            }

            bottomBarBinding.givenAmount.setSubTitle(
                product.maxTotalWeight?.let {
                    String.format(
                        getString(R.string.total_weight_sub_text),
                        requireContext().formatVolumeDecimal(
                            product.type,
                            product.minTotalWeight
                        ),
                        requireContext().formatVolumeDecimal(product.type, product.maxTotalWeight),
                        product.type
                    )
                } ?: ""
            )

            bottomBarBinding.optionGram.setImmediateText(requireContext().formatVolumeDecimal(product.type, product.originalUnitWeight))
        }
    }

    /**
     * readArguments must run before initViews and observeViewModel, which read productEditData.
     * Layout managers must exist before initRecyclerViews attaches them.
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
            ProductFullScreenImageDialog.Builder()
                .setProductData(item.toOrderProduct(null))
                .build(requireActivity())
        }
    }

    companion object
}
