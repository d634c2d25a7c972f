/*
 * Shows a paged product menu with shelf tabs, sub-shelf chips, search, a filter sheet, inline
 * price and status editing and, outside artisan mode, swipe-to-delete. The layout is inflated once
 * in onCreateView and kept for the fragment's lifetime, so a returning view reuses the same tabs,
 * list and search field. Setup that must happen once (recycler, search) runs only on the first
 * creation, while LiveData observers, chip handling and back handling are re-attached on every
 * view creation. Data flows from the view model's shelves, products and menuState into the tabs,
 * adapter and loading views, and user actions flow back through view model calls.
 */
package com.dorvano.locals.ui.menu

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.HiltFragment
import state.ProductMenuState as BaseState
import binding.ChipTabBinding
import binding.DialogDefaultMessageBinding
import com.dorvano.locals.ui.menu.adapter.MenuAdapter
import com.dorvano.locals.uimodule.components.bottomsheetdialogs.BottomSheetSelectorDialog
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import app.extranet.toolbar.ExtranetToolbarData
import design.R
import app.extensions.hideFragmentKeyboard
import app.extensions.hideFragmentKeyboardInView
import app.extensions.hideKeyboard
import app.ui.format.SwipeBackgroundCallback
import app.ui.format.populateChips
import app.ui.format.setOnDoneAction
import app.ui.format.setOnTabSelectedListener
import kotlinx.coroutines.launch
import livedata.observeNonNull
import com.dorvano.locals.ui.menu.PaginationScrollListener
import app.products.SubShelfUIModel

class ProductMenuFragment : HiltFragment<ProductMenuViewModel, ChipTabBinding>() {

    /**
     * True when onCreateView inflated a fresh layout, false when it returned the cached rootView;
     * gates one-time setup in onViewCreated and the tab listener in initMenuTabs.
     */
    private var firstViewCreation: Boolean = true
    /**
     * Holds the inflated layout across view recreations; nothing in this class resets it, so later
     * onCreateView calls return this same instance.
     */
    private var rootView: View? = null
    private var rootBinding: ChipTabBinding? = null
    /**
     * Stays false until the first tab-selected callback, which is consumed only to flip it, so
     * only later selections trigger a shelf load.
     */
    private var tabReady = false

    // Clears focus once the soft keyboard is no longer shown
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        getBinding().root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = getBinding().root.rootView.height
        // The keyboard height is estimated as the part of the screen below the visible frame; e.g.
        // screen 2000, visible bottom 1900 gives 100, which is at most 300 (15%), so the keyboard
        // counts as hidden.
        val keypadHeight = screenHeight - rect.bottom
        if (keypadHeight <= screenHeight * 0.15) {
            getBinding().recyclerView.clearFocus()
            requireView().clearFocus()
            getBinding().root.clearFocus()
        }
    }

    /**
     * Scoped to this fragment by viewModels(); getViewModel returns it, so viewModel and
     * menuViewModel are the same instance.
     */
    private val menuViewModel: ProductMenuViewModel by viewModels()

    /**
     * The property getter would otherwise compile to getViewModel(), clashing on the JVM with the
     * overridden getViewModel() below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: ProductMenuViewModel
        get() = getViewModel()

    private var adapter: MenuAdapter? = null

    /**
     * Prefers the base class binding and falls back to the one inflated in onCreateView; throws if
     * neither is set.
     */
    private fun getBinding(): ChipTabBinding {
        return binding ?: rootBinding!!
    }

    /**
     * Bound to viewLifecycleOwner so it is removed with the view; while enabled it consumes back
     * presses, which here only clear focus.
     */
    private fun registerBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    getBinding().recyclerView.clearFocus()
                    requireView().clearFocus()
                }
            })
    }

    private fun setupRecyclerView() {
        // Adapter setup
        adapter = MenuAdapter().apply {
            // The product id is passed as a string under "productId".
            productClickCallback = { findNavController().navigate(R.id.dorsaTixDestination, bundleOf("productId" to it.id.toString())) }
        }
        // The keyboard is hidden through three separate helpers before the new price is forwarded.
        adapter?.priceChangeCallback = { product, price ->
            this.hideFragmentKeyboard()
            getBinding().root.hideKeyboard()
            this.hideFragmentKeyboardInView(getBinding().root)
            viewModel.onProductPriceUpdated(
                product,
                price
            )
        }
        adapter?.switchCallback = { product, isChecked ->
            viewModel.onProductStatusChanged(product, isChecked)
        }
        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ProductMenuFragment.adapter
            // The listener asks the view model for its last-page and loading flags and calls
            // loadNextPage to fetch more.
            addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.isLoading
                }

                override fun loadMoreItems() {
                    viewModel.loadNextPage()
                }
            })
        }
        // Swipe-to-delete is attached only when artisan mode is off.
        if (!viewModel.isArtisanEnabled) {
            setupProductDeletion()
        }
    }

    private fun observeViewModel() {
        viewModel.shelves.observe(viewLifecycleOwner){
            // Tabs are built only while the layout has none, so re-observing on a reused view does
            // not add duplicates.
            if(getBinding().tabLayout.tabCount < 1) {
                getBinding().tabLayout.removeAllTabs()
                viewModel.getShelfIdNamePairs()?.forEach { (id, name) ->
                    getBinding().tabLayout.addTab(
                        getBinding().tabLayout.newTab().setTag(id).setText(name)
                    )
                }
            }
        }
        viewModel.products.observe(viewLifecycleOwner) { products ->
            adapter?.submitList(products) {
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.menuState.observeNonNull(viewLifecycleOwner) { state ->
            when (state) {
                is BaseState.Loading -> {
                    setProductsLoading(state.isLoading)
                }

                is BaseState.Refreshing -> {
                    setPaginationLoading(state.isRefreshing)
                }

                is BaseState.ShowError -> {
                    Toast.makeText(
                        requireContext(),
                        state.errorEntity.message ?: getString(R.string.popup_error_message_text),
                        Toast.LENGTH_LONG
                    ).show()
                }

                BaseState.Reset -> {
                    getBinding().editText.setText("")
                    getBinding().editText.clearFocus()
                    this.hideFragmentKeyboard()
                }

                is BaseState.ProductStatusChanging -> {
                    // The switch is set to the opposite of state.active; e.g. active = true leaves
                    // the switch unchecked.
                    adapter?.setProductChecked(state.product, !state.active)
                }

                is BaseState.ProductPriceUpdated -> {
                    adapter?.updateProductPrice(state.product, state.price)
                }

                is BaseState.ProductPriceChanging -> {
                    adapter?.updateProductPrice(state.product, state.price)
                }

                else -> Unit
            }
        }
    }

    private fun initMenuTabs() {
        if (firstViewCreation) {
            // Registered only on first creation, because the tab layout survives with the cached
            // view and would otherwise collect listeners.
            setOnTabSelectedListener(getBinding().tabLayout) { tab: TabLayout.Tab? ->
                if (tab != null) {
                    if (tabReady) {
                        // Tab tags are the shelf ids set in observeViewModel; the cast throws if
                        // an id is not an Int.
                        viewModel.selectShelf(tab.tag as Int) { subShelves: List<SubShelfUIModel> ->
                            getBinding().chipGroup.visibility =
                                if (subShelves.isNotEmpty()) View.VISIBLE else View.GONE
                            populateChips(getBinding().chipGroup, subShelves)
                            // Scrolls by the chip group's size and then back to the origin, so the
                            // scroll container ends at its start.
                            viewLifecycleOwner.lifecycleScope.launch {
                                getBinding().scroll.isSmoothScrollingEnabled = true
                                getBinding().scroll.smoothScrollBy(
                                    getBinding().chipGroup.width,
                                    getBinding().chipGroup.height
                                )
                                getBinding().scroll.smoothScrollTo(0, 0)
                            }
                        }
                    } else {
                        tabReady = true
                    }
                }
            }
        }
        // Re-set on each view creation; chip tags are cast to Int and any failure from the cast or
        // the selection is caught and printed.
        getBinding().chipGroup.setOnCheckedChangeListener { group, checkedId ->
            val chip = group.findViewById<Chip>(checkedId)
            chip?.let {
                try {
                    viewModel.selectSubcategoryById(chip.tag as Int)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupSearchBar() {
        // Search functionality
        setOnDoneAction(getBinding().editText) {
            // The text is captured before the query is sent; only a blank submission also drops
            // focus and the keyboard.
            val prevText = getBinding().editText.text.toString()
            viewModel.onSearchQueryChanged(getBinding().editText.text.toString())
            if (prevText.isBlank()) {
                getBinding().editText.clearFocus()
                this.hideFragmentKeyboard()
            }
        }

        // The clear button is shown only while the search field has focus.
        getBinding().editText.setOnFocusChangeListener { _, hasFocus ->
            getBinding().image.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        getBinding().button.setOnClickListener {
            showFilterDialog()
        }

        // Clears the query in the view model as well as in the field, then hides itself.
        getBinding().image.setOnClickListener {
            this.hideFragmentKeyboard()
            getBinding().editText.clearFocus()
            getBinding().editText.setText("")
            viewModel.onSearchQueryChanged("")
            requireView().clearFocus()
            getBinding().image.visibility = View.GONE
        }

        getBinding().image.visibility = View.GONE

        // Reset the search field and drop focus
        getBinding().editText.setText("")
        getBinding().editText.clearFocus()
        this.hideFragmentKeyboard()
        requireView().clearFocus()
    }

    private fun setupKeyboardListener() {}

    private fun setupProductDeletion() {
        // Runs when a row is swiped; the row is redrawn first so it returns to place while the
        // dialog is open, and the action returns false.
        SwipeBackgroundCallback.attachTo(getBinding().recyclerView, action = { viewHolder, _ ->
            try {
                adapter?.notifyItemChanged(viewHolder.bindingAdapterPosition)

                val dialog = Dialog(requireActivity())
                val binding: DialogDefaultMessageBinding = DialogDefaultMessageBinding
                    .inflate(LayoutInflater.from(requireContext()), getBinding().root, false)
                // Only MenuProductViewHolder rows can be deleted; any other holder type throws and
                // is caught below.
                val product = (viewHolder as MenuAdapter.MenuProductViewHolder).getBoundItem()

                binding.title.text = getString(R.string.delete_product_title)
                val subtitleText =
                    "${product?.name}\n${getString(R.string.delete_product_confirmation_message)}"
                val spannable = SpannableString(subtitleText)

                // Apply color to the product name
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary
                        )
                    ),
                    0, product?.name.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Make the product name bold
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, product?.name.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.subtitle.text = spannable
                binding.positiveButton.text = getString(R.string.dimiss)
                // The positive button only redraws the row and closes the dialog; the negative
                // button deletes the product when it is not null.
                binding.positiveButton.setOnClickListener {
                    adapter?.notifyItemChanged((viewHolder as MenuAdapter.MenuProductViewHolder).bindingAdapterPosition)
                    dialog.dismiss()
                }
                binding.negativeButton.text = getString(R.string.delete)
                binding.negativeButton.setOnClickListener {
                    product?.let { it1 -> viewModel.deleteProduct(it1) }
                    dialog.dismiss()
                }
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(true)
                // A transparent window background lets only the inflated layout's own background
                // show.
                dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
        )
    }

    private fun showFilterDialog() {
        val filterTitles = viewModel.filters
        val items = filterTitles.map { Pair(it.id.toString(), it.label) }
        // Holds the selected filter object, not an index; it falls back to the first filter, and
        // first() throws if there are no filters.
        val selectedIndex = viewModel.selectedFilter ?: viewModel.filters.first()
        BottomSheetSelectorDialog(requireContext()).show {
            setItems(items, selectedIndex.id.toString())
            setTextColor(R.color.primary)
            setTitle(getString(R.string.do_filter))
            setButton(
                text = "Tamam",
            ) { pos, selected ->
                if (selected != selectedIndex.id.toString()) {
                    viewModel.selectFilter(viewModel.filters[pos ?: 0])
                }
            }
        }
    }

    /**
     * A full load swaps the list for the progress view, while setPaginationLoading only toggles
     * the footer loading view under the list.
     */
    private fun setProductsLoading(value: Boolean) {
        getBinding().recyclerView.visibility = if (value) View.GONE else View.VISIBLE
        getBinding().progressView.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun setPaginationLoading(value: Boolean) {
        getBinding().loadingView.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun getViewModel() = menuViewModel
    override fun createBinding(): ChipTabBinding = ChipTabBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only the first time; later calls return the cached view and mark
        // the creation as a repeat.
        if (rootView == null) {
            rootBinding = ChipTabBinding.inflate(inflater)
            rootView = rootBinding?.root
            firstViewCreation = true
        } else {
            firstViewCreation = false
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setupKeyboardListener()
    }

    /**
     * Observers, chip handling and back handling attach to the new viewLifecycleOwner on every
     * creation, while the one-time setup runs only for a freshly inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstViewCreation) {
            viewModel.refreshShelvesIfEmpty()
            setupRecyclerView()
            setupSearchBar()
        }
        observeViewModel()
        initMenuTabs()
        registerBackPressedCallback()
    }

    override fun getToolbarConfig() = ExtranetToolbarData()
}
