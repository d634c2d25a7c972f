/*
 * Forwards tab selections from a TabLayout to an optional listener. Reselect and unselect events
 * are ignored, and a null listener turns every event into a no-op.
 */
package app.ui.format

import com.google.android.material.tabs.TabLayout

fun setOnTabSelectedListener(layout: TabLayout, listener: ((TabLayout.Tab?) -> Unit)?) {
    layout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    listener?.invoke(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            }
    )
}
