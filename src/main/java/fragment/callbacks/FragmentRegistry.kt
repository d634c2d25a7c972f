/*
 * Declares operations keyed on an Activity: attaching LifecycleCallbacks, binding a Fragment with
 * LoginData, detaching that Fragment, and a parameterless clear.
 */
package fragment.callbacks

import android.app.Activity
import androidx.fragment.app.Fragment
import login.LoginData

interface FragmentRegistry {
    fun clear()
    fun attach(activity: Activity, callbacks: LifecycleCallbacks)
    fun bind(activity: Activity, fragment: Fragment, data: LoginData)
    fun detach(activity: Activity, fragment: Fragment)
}
