/*
 * Builds the navigation action from the splash screen to the artisan main activity, carrying an
 * optional deeplink. The private data class supplies the action id and puts the deeplink under the
 * "deeplink" key, storing null when none is given.
 */
package app.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvano.locals.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToArtisanMainActivity(deeplink: String?): NavDirections =
            ActionSplashFragmentToArtisanMainActivity(deeplink)
    }

    private data class ActionSplashFragmentToArtisanMainActivity(
        private val deeplink: String?
    ) : NavDirections {

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("deeplink", deeplink)
            }
        }

        override fun getActionId(): Int {
            return R.id.action_splashFragment_to_artisanMainActivity
        }
    }
}
