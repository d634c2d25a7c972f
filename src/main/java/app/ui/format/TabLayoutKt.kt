package app.ui.format

import com.google.android.material.tabs.TabLayout

fun setOnTabSelectedListener(layout: TabLayout, listener: ((TabLayout.Tab?) -> Unit)?) {
    // Only b forwards the tab to the listener; a and c do nothing, and a null listener ignores all
    // three.
    layout.d(
            object : TabLayout.d_2 {
                override fun a(tab: TabLayout.Tab?) {}

                override fun b(tab: TabLayout.Tab?) {
                    listener?.invoke(tab)
                }

                override fun c(tab: TabLayout.Tab?) {}
            }
    )
}
