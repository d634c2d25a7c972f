// Stand-in for navigation-fragment-ktx (its 2.3.5 release is not served): Fragment.navArgs(), which
// reads the destination's Args through their generated fromBundle(Bundle), and
// Fragment.findNavController().
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController

inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy {
    Args::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, requireArguments()) as Args
}

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
