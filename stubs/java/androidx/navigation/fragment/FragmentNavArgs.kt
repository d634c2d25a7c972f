// Stand-in for navigation-fragment-ktx's Fragment.navArgs(): the -ktx artifacts of navigation 2.3.5
// are not served. It reads the destination's Args through their generated fromBundle(Bundle).
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs

inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy {
    Args::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, requireArguments()) as Args
}
