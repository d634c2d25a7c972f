/*
 * Declares a start hook, an attach taking possibly-null LoginData, and register and unregister for
 * LoginDataList, aliased as LoginCallbacks.
 */
package fragment.callbacks

import login.LoginDataList as LoginCallbacks
import login.LoginData

interface LifecycleCallbacks {
    fun start()
    fun attach(data: LoginData?)
    fun register(callback: LoginCallbacks)
    fun unregister(callback: LoginCallbacks)
}
