/*
 * Wraps the order id into the global action's arguments, so the order detail can be opened from
 * any screen.
 */
package ordernavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvano.locals.R

/** The global action that opens an order's detail by its id. */
class OrderNavigationDirections private constructor() {

    private data class ActionToOrderDetailWithId(val orderId: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_orderDetailWithId

        /**
         * A null id is still put under "orderId", as null.
         */
        override fun getArguments(): Bundle = Bundle().apply { putString("orderId", orderId) }
    }

    companion object {
        fun actionToOrderDetailWithId(orderId: String?): NavDirections = ActionToOrderDetailWithId(orderId)
    }
}
