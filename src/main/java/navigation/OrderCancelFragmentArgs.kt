package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorvano.locals.data.model.safeargs.CancelOrderData

/** The order to cancel, under the key both the order list and the order detail put it. */
data class OrderCancelFragmentArgs(val data: CancelOrderData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderCancelFragmentArgs {
            bundle.classLoader = OrderCancelFragmentArgs::class.java.classLoader
            val data = requireNotNull(bundle.getParcelable<CancelOrderData>("cancelOrderData")) {
                "Required argument \"cancelOrderData\" is missing"
            }
            return OrderCancelFragmentArgs(data)
        }
    }
}
