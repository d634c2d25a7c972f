/*
 * Rebuilds this bottom sheet's navigation arguments from a Bundle that must hold one non-null
 * CallCustomerServiceData under the key "callCustomerServiceData". fromBundle checks, in order,
 * that the key is present, that the class can be stored in a Bundle, and that the stored value is
 * not null, and it throws at the first check that fails.
 */
package app.callcustomer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceData
import java.io.Serializable

data class CallCustomerServiceBottomSheetFragmentArgs(
    val callCustomerServiceData: CallCustomerServiceData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallCustomerServiceBottomSheetFragmentArgs {
            // This is set before reading so the Bundle can unparcel the custom class with this
            // class's loader.
            bundle.classLoader = CallCustomerServiceBottomSheetFragmentArgs::class.java.classLoader
            val callCustomerServiceData : CallCustomerServiceData?
            if (bundle.containsKey("callCustomerServiceData")) {
                if (Parcelable::class.java.isAssignableFrom(CallCustomerServiceData::class.java)
                    || Serializable::class.java.isAssignableFrom(CallCustomerServiceData::class.java)) {
                    // A key that is present but holds null fails here, with a different message
                    // from a missing key.
                    callCustomerServiceData = bundle.get("callCustomerServiceData") as CallCustomerServiceData?
                    if (callCustomerServiceData == null) {
                        throw IllegalArgumentException("Argument \"callCustomerServiceData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CallCustomerServiceData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"callCustomerServiceData\" is missing and does not have an android:defaultValue")
            }
            return CallCustomerServiceBottomSheetFragmentArgs(callCustomerServiceData)
        }
    }
}
