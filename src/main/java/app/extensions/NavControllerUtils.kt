/*
 * Wraps NavController navigation with checks against the current destination. Integer-id helpers
 * skip the call when already at a given destination, and navigateTo picks among directions, extras
 * and a deep link.
 */
package app.extensions

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import logging2.Log2

fun NavController.navigateUnlessCurrent(destinationId: Int) {
    // If currentDestination is null the comparison fails, so navigate is still called.
    if (currentDestination?.id != destinationId) {
        navigate(destinationId)
    }
}

/**
 * The check and the target differ: for example, it stays put while on checkId, even if targetId is
 * elsewhere.
 */
fun NavController.navigateUnlessCurrentTo(checkId: Int, targetId: Int) {
    if (currentDestination?.id != checkId) {
        navigate(targetId)
    }
}

fun NavController.navigateTo(navDirections: NavDirections? = null, navExtras: Navigator.Extras? = null, navDeepLink: Uri? = null) {
    // navDirections takes precedence over navDeepLink; when both are null nothing happens.
    if (navDirections != null) {
        // Navigates only when getAction resolves navDirections.actionId; otherwise it just logs.
        if (currentDestination?.getAction(navDirections.actionId) != null) {
            if (navExtras != null) {
                navigate(navDirections, navExtras)
            } else {
                navigate(navDirections)
            }
        } else {
            Log2.error("Destination is not found in target!")
        }
    } else if (navDeepLink != null) {
        // The deep link is followed without any current-destination check.
        navigate(navDeepLink)
    }
}
