/*
 * Finds a back-stack entry by id through the fragment's NavController, so it can serve as the
 * source for an entry-scoped lookup.
 */
package com.dorvano.locals.ui.fragment.editorderproduct

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavEntryLookup2(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    /**
     * getBackStackEntry throws IllegalArgumentException when no entry with this id is on the back
     * stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController()
        .getBackStackEntry(navGraphId)
}
