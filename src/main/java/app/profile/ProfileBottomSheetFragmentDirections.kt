/*
 * Builds the navigation directions for leaving the profile sheet: a bare action to login, and an
 * action to shop selection that carries a fromLogin flag in its argument Bundle.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvano.locals.R

/**
 * Private constructor: directions are built only through the companion's functions.
 */
class ProfileBottomSheetFragmentDirections private constructor() {

    private data class ActionToShopSelection(val fromLogin: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_shopSelection

        /**
         * A fresh Bundle is created on every call, holding the flag under the key fromLogin.
         */
        override fun getArguments(): Bundle = Bundle().apply { putBoolean("fromLogin", fromLogin) }
    }

    companion object {
        fun actionToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_login)

        fun actionToShopSelection(fromLogin: Boolean): NavDirections = ActionToShopSelection(fromLogin)
    }
}
