/*
 * Shows a list of shops, lets the user pick one and hands that choice to SelectShopViewModel. When
 * the view is created, the fromLogin argument goes to the view model's filter, the recycler and
 * the "Devam" button are set up, and both view-model flows start being collected before loadShops
 * is called. Tapping a row marks only that shop as selected. The button passes
 * viewModel.selectedItem to selectShop, and a true result finishes the hosting ActiveOrderActivity
 * and navigates on, while false navigates back up.
 */
package com.dorvano.locals.ui.fragment.selectShop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActiveOrderActivity
import app.selectshop.HiltBaseFragment
import app.selectshop.ShopAdapter
import app.selectshop.ShopItem
import app.selectshop.SelectShopFragmentArgs
import app.selectshop.SelectShopFragmentDirections
import app.extranet.toolbar.ExtranetToolbarData
import layoutbinding.RecyclerLayoutBinding
import ui.button.ContainerButtonData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SelectShopFragment : HiltBaseFragment<SelectShopViewModel, RecyclerLayoutBinding>() {

    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<SelectShopViewModel>()

    override fun getViewModel() = viewModel

    companion object

    private fun onContinueClicked(view: View) {
        val selectedItem = viewModel.selectedItem
        viewModel.selectShop(selectedItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before loadShops so that the filter value is already set when loading
        // begins.
        readArguments()
        setupViews()
        observeViewModel()
        viewModel.loadShops()
    }

    override fun getToolbarConfig() = ExtranetToolbarData(showToolbarCenterIcon = true)

    override fun createBinding() = RecyclerLayoutBinding.inflate(layoutInflater)

    private fun observeViewModel() {
        // Collection runs only while the view lifecycle is at least STARTED, and each collect gets
        // its own child coroutine so that one suspended collection does not block the other.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch { viewModel.shops.collect { list -> updateShopList(list) } }
            launch { viewModel.selectionResult.collect { state -> handleDialogState(state) } }
        }
    }

    /**
     * A new adapter is built for every emission, and a null list shows as empty. The click handler
     * mutates the same item objects the adapter holds, so its full refresh shows the new
     * selection.
     */
    private fun updateShopList(list: List<ShopItem>?) {
        binding?.recyclerView?.adapter =
            ShopAdapter(list ?: emptyList()) { shop ->
                list?.forEach { item -> item.isSelected = item.shop == shop.shop }
                binding?.recyclerView?.adapter?.notifyDataSetChanged()
            }
    }

    private fun handleDialogState(state: Boolean?) {
        // A null state is ignored, so nothing navigates until the view model posts a result.
        state?.let {
            if (state == true) {
                (activity as? ActiveOrderActivity<*, *>)?.onFinished()
                navigate(SelectShopFragmentDirections.actionSelectShop())
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun readArguments() {
        // Defaults to true when the fragment has no arguments.
        viewModel.setFilterBySelected(arguments?.let {
            SelectShopFragmentArgs.fromBundle(it).fromLogin
        } ?: true)
    }

    private fun setupViews() {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            actionButton.setData(
                ContainerButtonData(
                    title = "Devam",
                    onClickListener = { view -> onContinueClicked(view) }
                )
            )
        }
    }
}
