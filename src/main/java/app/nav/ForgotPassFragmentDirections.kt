/*
 * Builds navigation directions from the forgot-password screen to the web view, passing a URL and
 * a toolbar flag in the argument bundle.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import app.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ForgotPassFragmentDirections private constructor() {
    /**
     * Private, so callers get only a NavDirections from createWebViewAction; equality is by value,
     * so two actions with the same URL and flag compare equal.
     */
    private class ActionToWebView(private val WEBVIEWURL: String = "", private val SHOWTOOLBAR: Boolean = false) : NavDirections {

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("WEB_VIEW_URL", this.WEBVIEWURL)
            result.putBoolean("SHOW_TOOLBAR", this.SHOWTOOLBAR)
            return result
        }

        override fun getActionId(): Int = R.id.action_forgotPassFragment_to_webViewFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWebView) return false

            if (WEBVIEWURL != other.WEBVIEWURL) return false
            if (SHOWTOOLBAR != other.SHOWTOOLBAR) return false

            return true
        }

        override fun hashCode(): Int {
            var result = WEBVIEWURL.hashCode()
            // Example: an empty URL hashes to 0, and a true flag then gives 31 * 0 + 1 = 1.
            result = 31 * result + if (SHOWTOOLBAR) 1 else 0
            return result
        }

        override fun toString(): String = "ActionForgotPassFragmentToWebViewFragment(WEBVIEWURL=${WEBVIEWURL}, SHOWTOOLBAR=${SHOWTOOLBAR})"


    }

    companion object {
        fun createWebViewAction(
            WEBVIEWURL: String,
            SHOWTOOLBAR: Boolean
        ): NavDirections = ActionToWebView(WEBVIEWURL, SHOWTOOLBAR)
    }
}
