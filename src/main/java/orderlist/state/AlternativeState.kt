/*
 * Models the loading states of a list of PritaNix items, keeping Empty separate from a Success
 * that holds data.
 */
package orderlist.state

import com.dorvano.locals.data.model.orderlist.response.PritaNix

sealed class AlternativeState {
    object Loading : AlternativeState()
    data class Success(val data: List<PritaNix>) : AlternativeState()
    object Empty : AlternativeState()
    object Failure : AlternativeState()
    object Idle : AlternativeState()
}
