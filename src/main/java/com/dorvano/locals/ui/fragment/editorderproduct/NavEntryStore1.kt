/*
 * Returns the ViewModelStore of a lazily resolved back-stack entry, so view models kept there live
 * as long as that entry.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class NavEntryStore1(
    private val entry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KProperty<*>
) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy entry.
     */
    override fun invoke(): ViewModelStore = entry.value.viewModelStore
}
