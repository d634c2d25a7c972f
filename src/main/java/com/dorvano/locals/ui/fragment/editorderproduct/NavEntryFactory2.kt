/*
 * Supplies a ViewModelProvider.Factory built from a navigation back-stack entry, so Hilt view
 * models created through it are scoped to that entry rather than to the fragment.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class NavEntryFactory2(
    private val fragment: Fragment,
    private val entry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KProperty<*>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading entry.value resolves the lazy entry here, and requireActivity throws if the fragment
     * is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory(fragment.requireActivity(), entry.value)
}
