/*
 * Drives the selected-alternatives section from the selection state. Each state shows or hides the
 * filter layout, content group and bottom prompt and, except on failure, resets the items in
 * selectedAlternativeProductsListAdapter. The import aliases rename the states: the Empty branch
 * handles SelectionState.Idle, Loading handles SelectionState.Empty and Failure handles
 * SelectionState.Locked.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import selection.SelectionState as AlternativeListState
import selection.SelectionState.Idle as Empty
import selection.SelectionState.Locked as Failure
import selection.SelectionState.Empty as Loading
import app.extensions.hide
import app.extensions.show
import app.ui.binding.HomeScreenBinding
import kotlinx.coroutines.flow.FlowCollector

internal class PritaNixCollector(
    private val fragment: EditOrderProductFragment) : FlowCollector<AlternativeListState> {

    override suspend fun emit(value: AlternativeListState) {
        when (value) {
            is AlternativeListState.Selected -> {
                (fragment.binding as HomeScreenBinding?)?.filterLayout?.show()
                (fragment.binding as HomeScreenBinding?)?.contentGroup?.show()
                (fragment.binding as HomeScreenBinding?)?.promptBottom?.hide()
                val adapter = fragment.selectedAlternativeProductsListAdapter
                // Each item is copied with isAlreadyAdded set before the adapter is told to
                // redraw, and the list is then scrolled to the top.
                adapter.setItems(value.items.map { it.copy(isAlreadyAdded = true) })
                adapter.notifyItemsChanged()
                fragment.scrollToTop()
            }

            is Empty -> {
                (fragment.binding as HomeScreenBinding?)?.filterLayout?.hide()
                (fragment.binding as HomeScreenBinding?)?.contentGroup?.hide()
                (fragment.binding as HomeScreenBinding?)?.promptBottom?.hide()
                val adapter = fragment.selectedAlternativeProductsListAdapter
                adapter.setItems(emptyList())
                adapter.notifyItemsChanged()
            }

            is Loading -> {
                (fragment.binding as HomeScreenBinding?)?.filterLayout?.hide()
                (fragment.binding as HomeScreenBinding?)?.contentGroup?.show()
                (fragment.binding as HomeScreenBinding?)?.promptBottom?.show()
                val adapter = fragment.selectedAlternativeProductsListAdapter
                adapter.setItems(emptyList())
                adapter.notifyItemsChanged()
            }

            is Failure -> {
                (fragment.binding as HomeScreenBinding?)?.filterLayout?.hide()
                (fragment.binding as HomeScreenBinding?)?.contentGroup?.hide()
                (fragment.binding as HomeScreenBinding?)?.promptBottom?.hide()
            }
        }
    }
}
