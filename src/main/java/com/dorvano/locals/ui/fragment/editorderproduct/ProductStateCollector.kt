/*
 * Maps each order-list state onto the home screen's views: the shimmer placeholder, the items
 * list, the top prompt, the search view and the bottom prompt. Idle and the two error states show
 * a prompt, and Loading shows the shimmer. Success loads the data into
 * initialAlternativeProductsListAdapter and reveals the list.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import app.extensions.hide
import app.extensions.show
import app.ui.binding.HomeScreenBinding
import kotlinx.coroutines.flow.FlowCollector
import app.orderlist.state.OrderListState
import app.resids.StringIds

internal class ProductStateCollector(
    private val fragment: EditOrderProductFragment) : FlowCollector<OrderListState> {

    override suspend fun emit(value: OrderListState) {
        (fragment.binding as HomeScreenBinding?)?.let {
            when (value) {
                is OrderListState.Idle -> {
                    // Idle only hides the shimmer and shows the not-found prompt; the items list
                    // is left as it was.
                    it.shimmerLayout.hide()
                    it.promptTop.setPrompt(fragment.getString(StringIds.pritaNixNotFound))
                    it.promptTop.show()
                }

                is OrderListState.Failure -> {
                    it.itemsRecycler.hide()
                    it.promptTop.setPrompt(fragment.getString(StringIds.pritaNixFailure))
                    it.promptTop.show()
                    it.searchView.hide()
                    it.promptBottom.hide()
                    it.shimmerLayout.hide()
                }

                is OrderListState.AlternativeIsDisable -> {
                    it.itemsRecycler.hide()
                    // The warning text's tr value is used when present; otherwise the default
                    // disabled message is shown.
                    val text = value.pritaNixWarningText?.tr ?: fragment.getString(StringIds.alternativeDisabled)
                    it.promptTop.setPrompt(text)
                    it.promptTop.show()
                    it.searchView.hide()
                    it.promptBottom.hide()
                    it.shimmerLayout.hide()
                }

                is OrderListState.Empty -> {
                    // Empty hides the list and the shimmer but leaves the prompts untouched.
                    it.itemsRecycler.hide()
                    it.shimmerLayout.hide()
                }

                is OrderListState.Loading -> {
                    it.itemsRecycler.hide()
                    it.shimmerLayout.show()
                }

                is OrderListState.Success -> {
                    val adapter = fragment.initialAlternativeProductsListAdapter
                    adapter.setItems(value.data)
                    adapter.notifyItemsChanged()
                    it.itemsRecycler.show()
                    it.promptTop.hide()
                    it.shimmerLayout.hide()
                }
            }
        }
    }
}
