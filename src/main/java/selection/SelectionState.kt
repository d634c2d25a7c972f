package selection

import com.dorvano.locals.data.model.orderlist.response.PritaNix

/**
 * The alternative-product selection of the product being edited.
 */
sealed class SelectionState {
    object Idle : SelectionState()
    object Empty : SelectionState()
    object Locked : SelectionState()
    data class Selected(val items: List<PritaNix>) : SelectionState()
}
