package app.extensions

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.b_2
import androidx.navigation.o_2
import logging2.Log2

fun NavController.navigateUnlessCurrent(destinationId: Int) {
    // If i() is null the comparison fails, so o is still called.
    if (i()?.y() != destinationId) {
        o(destinationId)
    }
}

fun NavController.navigateUnlessCurrentTo(checkId: Int, targetId: Int) {
    if (i()?.y() != checkId) {
        o(targetId)
    }
}

/**
 * navDirections takes priority over navDeepLink; with neither set, nothing happens.
 */
fun NavController.navigateTo(navDirections: o_2? = null, navExtras: b_2.b_3? = null, navDeepLink: Uri? = null) {
    if (navDirections != null) {
        // Navigates only when p resolves navDirections.b(); otherwise it just logs.
        if (i()?.p(navDirections.b()) != null) {
            if (navExtras != null) {
                y(navDirections, navExtras)
            } else {
                x(navDirections)
            }
        } else {
            Log2.error("Destination is not found in target!")
        }
    } else if (navDeepLink != null) {
        s(navDeepLink)
    }
}
