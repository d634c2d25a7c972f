/*
 * Ties an activity's lifetime to a bound ActiveOrderSocketService. A message carrying a shop id
 * binds the service the first time and later asks it to reconnect. On connect, the activity stores
 * the binder's service and registers itself as its auth-error callback. Auth errors, the finished
 * callback and destruction all run one teardown: unbind, stop the service, close its socket
 * manager and clear the reference.
 */
package app.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.service.ServiceCallback
import com.dorvano.locals.core.base.service.ActiveOrderSocketService
import com.dorvano.locals.core.base.ui.BaseActivity
import logging2.Log2

abstract class ActiveOrderActivity<VM : ViewModel, VB : ViewBinding> :
    BaseActivity<VM, VB>(),
    ActiveOrderSocketService.AuthErrorCallback,
    ServiceCallback {
    /**
     * Set only in onServiceConnected and cleared on teardown; while it is null, the next onMessage
     * binds again.
     */
    private var boundService: ActiveOrderSocketService? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // A binder of another type leaves boundService null instead of throwing.
                boundService = (service as? ActiveOrderSocketService.LocalBinder)?.service
                boundService?.authErrorCallback = this@ActiveOrderActivity
                Log2.info("Service Connected")
            } catch (e: Exception) {
                e.stackTrace
                Log2.error("Service binding failed")
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log2.error("Service Disconnected")
        }
    }

    override fun onFinished() {
        onAuthError()
    }

    /**
     * The shop id is used only to build the bind intent; once a service is held, later messages
     * ignore it and only request a reconnect.
     */
    override fun onMessage(shopId: String) {
        val service = boundService
        if (service == null) {
            val mIntent = ActiveOrderSocketService.createIntent(this, shopId)
            bindService(
                mIntent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        } else service?.connectIfNeeded()
    }

    override fun onDestroy() {
        onAuthError()
        super.onDestroy()
    }

    override fun onAuthError() {
        try {
            // If unbinding throws, for example when nothing is bound, the catch stops the service
            // by intent instead and still clears the reference.
            unbindService(serviceConnection)
            boundService?.stopSelf()
            boundService?.mSocketManager?.close()
            boundService = null
        } catch (e: Exception) {
            stopService(Intent(applicationContext, ActiveOrderSocketService::class.java))
            boundService = null
            e.stackTrace
        }
    }
}
