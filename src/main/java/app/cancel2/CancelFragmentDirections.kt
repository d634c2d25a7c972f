/*
 * Two navigation actions lead from this screen to order detail. One takes no arguments; the other
 * delegates to OrderNavigationDirections to carry a nullable order id.
 */
package app.cancel2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvano.locals.R
import ordernavigation.OrderNavigationDirections

class CancelFragmentDirections private constructor() {
    companion object {
        fun actionToOrderDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_missingProductCancelFragment_to_orderDetail)

        fun actionToOrderDetailWithId(orderId: String?): NavDirections =
            OrderNavigationDirections.actionToOrderDetailWithId(orderId)
    }
}
