/*
 * Shows a bottom sheet that searches alternatives for the product being edited and lists them in a
 * three-column grid. Typed text is debounced, filtered and deduplicated, then passed to
 * searchPritaNix with the shop id from OrderDetailViewModel and the menuProductId from
 * EditOrderProductViewModel. The resulting AlternativeState values drive which of the shimmer,
 * prompt section and list are visible. Each result gets callbacks that send selection and amount
 * changes to EditOrderProductViewModel, which is shared through a navigation graph, so both graphs
 * must be on the back stack when the sheet opens.
 */
package com.dorvano.locals.ui.fragment.searchalternative

import app.pritanix.PritaNixAdapter as AlternativeProductAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.pritanix.HiltSearchBottomSheetFragment
import com.dorvano.locals.data.model.orderlist.response.PritaNix
import com.dorvano.locals.ui.dialog.ProductFullScreenImageDialog
import com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductViewModel
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.SearchPageBinding
import decoration.SpacingItemDecoration
import expandable.AlternativeProductListener
import app.expandable.ClickableItem
import app.extensions.hide
import app.extensions.show
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.resids.ResourceIds
import app.resids.StringIds
import searchview.SearchViewData
import orderlist.state.AlternativeState
import kotlinx.coroutines.flow.collect

internal class SearchPritaNixFragment : HiltSearchBottomSheetFragment<SearchPritaNixViewModel, SearchPageBinding>(),
        AlternativeProductListener {

    /**
     * Lazy because the adapter takes this fragment as its AlternativeProductListener, and item
     * clicks come back through onItemClicked.
     */
    private val listAdapter by lazy { AlternativeProductAdapter(this) }
    /**
     * Three spans, matching the span count given to SpacingItemDecoration in setupRecyclerView.
     */
    private val layoutManager = GridLayoutManager(context, 3)
    val searchViewModel: SearchPritaNixViewModel by viewModels()
    /**
     * Scoped to the nav graph rather than this sheet, so calls made here reach the same instance
     * the edit screen uses.
     */
    private val editOrderProductViewModel: EditOrderProductViewModel by hiltNavGraphViewModels(ResourceIds.navGraphEditOrder)
    private val orderDetailViewModel: OrderDetailViewModel by hiltNavGraphViewModels(ResourceIds.navGraphOrderDetail)

    override fun createBinding() = SearchPageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Collectors start after the adapter is attached, because the state collector writes
        // straight into listAdapter.
        setCollectors()
    }

    /**
     * Null items and any type other than PritaNix are ignored.
     */
    override fun onItemClicked(item: ClickableItem) {
        // The clicked item is converted with toOrderProduct(null) and shown in the full-screen
        // image dialog.
        if (item is PritaNix)
            ProductFullScreenImageDialog.Builder()
                .setProductData(item.toOrderProduct(null))
                .build(requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show listener because the internal bottom sheet view is only
        // found after the dialog is shown.
        dialog.setOnShowListener { dialogInterface -> onBottomSheetShown(dialogInterface) }
        return dialog
    }

    private fun onBottomSheetShown(dialogInterface: DialogInterface?) {
        // The cast assumes the base class builds a BottomSheetDialog, and any other dialog type
        // would throw here.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetInternal?.apply {
            val behavior = BottomSheetBehavior.from(this)
            expandBottomSheet(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down dismisses the sheet instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
        }
    }

    private fun setupRecyclerView() {
        binding?.searchView?.setData(
            SearchViewData(
                getString(StringIds.searchProductHint),
                getString(StringIds.searchProductHint)
            )
        )
        binding?.recyclerView?.run {
            layoutManager = this@SearchPritaNixFragment.layoutManager
            // Spacing is 16 dp converted to pixels, laid out for 3 columns.
            addItemDecoration(SpacingItemDecoration(3, 16.dpToPx(), null))
            adapter = this@SearchPritaNixFragment.listAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCollectors() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, so no
        // views are touched while stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            searchViewModel.uiStateFlow.collect {
                when (it) {
                    is AlternativeState.Idle -> Unit
                    is AlternativeState.Success -> {
                        // Every non-Idle branch calls resetState2 before it renders.
                        searchViewModel.resetState2()
                        // The callbacks are set on the received items themselves before they go to
                        // the adapter, on every Success emission.
                        listAdapter.setItems(it.data.map {
                            it.pritaNixSelected = { alternative ->
                                editOrderProductViewModel.onPritaNixSelected(alternative)
                            };it.pritaNixClick = { item, newAmount ->
                                editOrderProductViewModel.onPritaNixAmountChanged(
                                    item,
                                    newAmount
                                )
                            };it
                        })
                        // setItems is always followed by a full notifyDataSetChanged, which is why
                        // the lint warning is suppressed.
                        listAdapter.notifyDataSetChanged()
                        binding?.searchView?.setSearching(false)
                        binding?.sectionPrompt?.hide()
                        binding?.recyclerView?.show()
                        binding?.shimmer?.hide()
                    }

                    is AlternativeState.Failure -> {
                        searchViewModel.resetState2()
                        listAdapter.setItems(emptyList())
                        listAdapter.notifyDataSetChanged()
                        binding?.searchView?.setSearching(false)
                        // Failure shows the prompt section, whereas Empty below hides it along
                        // with the list.
                        binding?.sectionPrompt?.show()
                        binding?.recyclerView?.hide()
                        binding?.shimmer?.hide()
                    }

                    is AlternativeState.Loading -> {
                        searchViewModel.resetState2()
                        listAdapter.setItems(emptyList())
                        listAdapter.notifyDataSetChanged()
                        // Loading clears the old results and shows the shimmer while the search
                        // view is marked as searching.
                        binding?.shimmer?.show()
                        binding?.sectionPrompt?.hide()
                        binding?.recyclerView?.hide()
                        binding?.searchView?.setSearching(true)
                    }

                    is AlternativeState.Empty -> {
                        searchViewModel.resetState2()
                        listAdapter.setItems(emptyList())
                        listAdapter.notifyDataSetChanged()
                        binding?.searchView?.setSearching(false)
                        binding?.sectionPrompt?.hide()
                        binding?.recyclerView?.hide()
                        binding?.shimmer?.hide()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Example: typing "ab" then "abc" within 300 ms emits only "abc". A lone "ab" is
            // dropped by the filter, and clearing the field to "" still passes. Retyping back to
            // the last emitted query is skipped by distinctUntilChanged.
            binding?.searchView?.searchTextChangeStateFlow
                ?.debounce(300)
                // Search only with at least 3 characters, or when the query is cleared
                ?.filter { it.count() >= 3 || it.isEmpty() }
                ?.distinctUntilChanged()
                ?.flatMapLatest {
                    // The search is launched as a side effect. The shop id may be null when
                    // OrderDetailViewModel has no shop info.
                    searchViewModel.searchPritaNix(
                        it,
                        orderDetailViewModel.getShopInfo()?.id,
                        editOrderProductViewModel.editingProductData.product.menuProductId
                    )
                    // Re-emits the query only so the collector below runs, and flatMapLatest drops
                    // the previous inner flow when a new query arrives.
                    flowOf(it)
                }?.collect {
                    Log.d("AlternativeSearch", "search is triggered!")
                }
        }
    }

    companion object
}
