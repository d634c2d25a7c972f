// Stand-in for navigation-runtime-ktx (its 2.3.5 release is not served): View.findNavController().
package androidx.navigation

import android.view.View

fun View.findNavController(): NavController = Navigation.findNavController(this)
