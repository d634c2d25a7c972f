// Stand-in for androidx.hilt:hilt-navigation's HiltViewModelFactory (no version is served): it hands
// on to hilt-android's own factory for a navigation back stack entry.
@file:JvmName("HiltNavigationFactory")

package androidx.hilt.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory {
    var activity = context
    while (activity !is Activity && activity is ContextWrapper) {
        activity = activity.baseContext
    }
    return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
        activity as Activity,
        navBackStackEntry,
        navBackStackEntry.arguments,
        navBackStackEntry.defaultViewModelProviderFactory
    )
}
