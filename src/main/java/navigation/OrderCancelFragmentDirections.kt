/*
 * Builds the two navigation actions that leave the order cancel screen: one to the order detail
 * with no arguments, and one to the cancel detail carrying the order and the chosen reason as
 * parcelables. The private constructor leaves the companion functions as the only way to get them.
 */
package navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvano.locals.R
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData

class OrderCancelFragmentDirections private constructor() {

    private data class ActionToCancelDetail(
        val cancelOrderData: CancelOrderData,
        val cancelReasonData: CancelReasonData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_orderCancelFragment_to_cancelDetail

        /**
         * "cancelOrderData" is the same key that OrderCancelFragmentArgs.fromBundle reads.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("cancelOrderData", cancelOrderData)
            putParcelable("cancelReasonData", cancelReasonData)
        }
    }

    companion object {
        fun actionToOrderDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_orderCancelFragment_to_orderDetail)

        fun actionToCancelDetail(cancelOrderData: CancelOrderData, cancelReasonData: CancelReasonData): NavDirections =
            ActionToCancelDetail(cancelOrderData, cancelReasonData)
    }
}
