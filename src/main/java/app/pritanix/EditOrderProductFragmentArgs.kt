/*
 * Turns a navigation Bundle into typed arguments for the edit-order-product screen. fromBundle
 * handles each key in turn. productEditData is required and must be non-null. isPritaNixEnabled
 * falls back to false and pritaNixWarningText falls back to null. Any failure throws before the
 * object is built, so a returned instance always holds a real ProductEditData.
 */
package app.pritanix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvano.locals.data.model.orderlist.data.ProductEditData
import com.dorvano.locals.data.model.orderlist.response.PritaNixWarningText
import java.io.Serializable

data class EditOrderProductFragmentArgs(
    val productEditData: ProductEditData,
    val isPritaNixEnabled: Boolean,
    val pritaNixWarningText: PritaNixWarningText?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditOrderProductFragmentArgs {
            // Set before any value is read, so the Bundle can unparcel ProductEditData and
            // PritaNixWarningText with this class's loader.
            bundle.classLoader = EditOrderProductFragmentArgs::class.java.classLoader
            val __productEditData : ProductEditData?
            if (bundle.containsKey("productEditData")) {
                // Checked at runtime. If the type is neither Parcelable nor Serializable, reading
                // fails with UnsupportedOperationException instead of a cast error.
                if (Parcelable::class.java.isAssignableFrom(ProductEditData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductEditData::class.java)) {
                    __productEditData = bundle.get("productEditData") as ProductEditData?
                } else {
                    throw UnsupportedOperationException(ProductEditData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, so callers must
                // always pass an actual ProductEditData.
                if (__productEditData == null) {
                    throw IllegalArgumentException("Argument \"productEditData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productEditData\" is missing and does not have an android:defaultValue")
            }
            val __isPritaNixEnabled : Boolean
            if (bundle.containsKey("isPritaNixEnabled")) {
                __isPritaNixEnabled = bundle.getBoolean("isPritaNixEnabled")
            } else {
                // An absent key is treated as disabled, not as an error.
                __isPritaNixEnabled = false
            }
            val __pritaNixWarningText : PritaNixWarningText?
            if (bundle.containsKey("pritaNixWarningText")) {
                if (Parcelable::class.java.isAssignableFrom(PritaNixWarningText::class.java) ||
                    Serializable::class.java.isAssignableFrom(PritaNixWarningText::class.java)) {
                    // Unlike productEditData, a null stored under this key is accepted and passed
                    // through.
                    __pritaNixWarningText = bundle.get("pritaNixWarningText") as PritaNixWarningText?
                } else {
                    throw UnsupportedOperationException(PritaNixWarningText::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pritaNixWarningText = null
            }
            return EditOrderProductFragmentArgs(__productEditData, __isPritaNixEnabled,
                    __pritaNixWarningText)
        }
    }
}
