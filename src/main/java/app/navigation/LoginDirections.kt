/*
 * Builds the navigation actions a login screen can take, each returned as NavDirections for a
 * NavController. Home and sign-up are bare action ids. The shop-selection and web-view actions are
 * private classes that pack their inputs into a Bundle and compare by value, so callers only ever
 * see the NavDirections interface.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class LoginDirections {

    companion object {
        /**
         * Action-only directions carry no arguments, so these destinations receive an empty
         * argument Bundle.
         */
        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_home)
        fun toSignUp(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_signUp)

        fun toSelectShop(
            fromLogin: Boolean,
        ): NavDirections =
            SelectShopAction(fromLogin)

        fun toWebView(
            webViewUrl: String,
            showToolbar: Boolean,
        ): NavDirections =
            WebViewAction(webViewUrl, showToolbar)
    }


    /**
     * Equality and hash depend only on fromLogin, so two instances with the same flag are
     * interchangeable.
     */
    private class SelectShopAction(
        private val fromLogin: Boolean = true,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_selectShop

        /**
         * A fresh Bundle is built on every call, and the receiving destination must read the same
         * "fromLogin" key.
         */
        override fun getArguments(): Bundle =
            run {
                val result = Bundle()
                result.putBoolean("fromLogin", fromLogin)

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SelectShopAction

            return fromLogin == other.fromLogin
        }

        // Booleans hash as 1 / 0
        override fun hashCode(): Int = if (fromLogin) 1 else 0

        override fun toString(): String =
            "ActionLoginFragmentToSelectShop(fromLogin=$fromLogin)"
    }

    private class WebViewAction(
        private val webViewUrl: String = "",
        private val showToolbar: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_webViewFragment

        /**
         * WEB_VIEW_URL and SHOW_TOOLBAR are the keys the web-view destination has to read, and
         * each call returns a new Bundle.
         */
        override fun getArguments(): Bundle =
            run {
                val bundle = Bundle().apply {
                    putString("WEB_VIEW_URL", webViewUrl)
                    putBoolean("SHOW_TOOLBAR", showToolbar)
                }

                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as WebViewAction

            if (webViewUrl != other.webViewUrl) return false
            if (showToolbar != other.showToolbar) return false

            return true
        }

        /**
         * Computes 31 * urlHash + (1 or 0), so a URL hashing to h with the toolbar shown gives 31h
         * + 1.
         */
        override fun hashCode(): Int {
            var result = webViewUrl.hashCode()
            result = 31 * result + (if (showToolbar) 1 else 0)
            return result
        }

        override fun toString(): String =
            "ActionLoginFragmentToWebViewFragment(" +
                    "WEBVIEWURL=$webViewUrl, SHOWTOOLBAR=$showToolbar)"
    }
}
