/*
 * Supplies the argument-free action_select_shop navigation action through a companion factory; the
 * class cannot be instantiated.
 */
package app.selectshop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class SelectShopFragmentDirections private constructor() {
    companion object {
        fun actionSelectShop(): NavDirections = ActionOnlyNavDirections(R.id.action_select_shop)
    }
}
