/*
 * Rebuilds the two navigation arguments from a Bundle. Both values are non-null, so an absent key
 * fails fast with an IllegalArgumentException that names it.
 */
package app.cancel2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorvano.locals.data.model.safeargs.CancelOrderData
import com.dorvano.locals.ui.fragment.cancel.adapter.data.CancelReasonData

/** The arguments of the missing-product cancel screen, as OrderCancelFragmentDirections puts them. */
data class CancelFragmentArgs(val cancelOrderData: CancelOrderData, val cancelReasonData: CancelReasonData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelFragmentArgs {
            // Set before the getParcelable calls so the app's own Parcelable classes can be found
            // when unparcelling.
            bundle.classLoader = CancelFragmentArgs::class.java.classLoader
            return CancelFragmentArgs(
                requireNotNull(bundle.getParcelable("cancelOrderData")) { "Required argument \"cancelOrderData\" is missing" },
                requireNotNull(bundle.getParcelable("cancelReasonData")) { "Required argument \"cancelReasonData\" is missing" }
            )
        }
    }
}
