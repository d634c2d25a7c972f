/*
 * Navigation argument holder carrying a single fromLogin flag that defaults to true. fromBundle
 * reads the flag from a Bundle, and equality and hashing depend on that flag alone.
 */
package app.selectshop

import android.os.Bundle
import androidx.navigation.NavArgs

class SelectShopFragmentArgs(
    val fromLogin: Boolean = true
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectShopFragmentArgs) return false

        if (fromLogin != other.fromLogin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (fromLogin) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SelectShopFragmentArgs(fromLogin=$fromLogin)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectShopFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = SelectShopFragmentArgs::class.java.classLoader
            val __fromLogin : Boolean
            // The key is checked first, so a missing entry yields true rather than getBoolean's
            // false default.
            if (bundle.containsKey("fromLogin")) {
                __fromLogin = bundle.getBoolean("fromLogin")
            } else {
                __fromLogin = true
            }
            return SelectShopFragmentArgs(__fromLogin)
        }
    }
}
