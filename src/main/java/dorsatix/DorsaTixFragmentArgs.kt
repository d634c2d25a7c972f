/*
 * Holds the required navigation argument productId and reads it back from a Bundle.
 */
package dorsatix

import android.os.Bundle
import androidx.navigation.NavArgs

data class DorsaTixFragmentArgs(val productId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorsaTixFragmentArgs {
            bundle.classLoader = DorsaTixFragmentArgs::class.java.classLoader
            // A missing or null productId throws IllegalArgumentException with the message below.
            val productId = requireNotNull(bundle.getString("productId")) {
                "Required argument \"productId\" is missing"
            }
            return DorsaTixFragmentArgs(productId)
        }
    }
}
