/*
 * Builds an argument-free NavDirections for editOrderProductAction. The private constructor leaves
 * the companion's toAction as the only entry point.
 */
package app.pritanix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resids.ResourceIds

class EditOrderProductFragmentDirections private constructor() {
    companion object {
        fun toAction(): NavDirections = ActionOnlyNavDirections(ResourceIds.editOrderProductAction)
    }
}
