/*
 * A base for lifecycle services that hand out binders and receive socket events. Listeners made by
 * createSafeCallback log each event and post it to the main looper. There any exception from the
 * handler is caught and logged instead of propagating. Subclasses supply the binder and a stop
 * action. The stop action runs on every start command and every unbind. Binding or rebinding drops
 * the foreground state.
 */
package app.service

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LifecycleService
import logging2.Log2
import io.socket.emitter.Emitter.Listener

abstract class BaseService : LifecycleService() {

    private fun runOnMainThread(
        service: BaseService,
        desc: String,
        invoke: (args: Array<Any?>) -> Unit,
        args: Array<Any?>
    ) {
        Log2.debug(service.getServiceName(), desc)
        try {
            // This try catches only failures to post. Exceptions thrown by the handler are caught
            // later in invokeSafely, on the main thread.
            Handler(Looper.getMainLooper()).post { invokeSafely(invoke, args, service, desc) }
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.debug(service.getServiceName(), "Catch - " + e.localizedMessage + " " + desc)
        }
    }

    private fun invokeSafely(
        invoke: (args: Array<Any?>) -> Unit,
        args: Array<Any?>,
        service: BaseService,
        desc: String
    ) {
        try {
            invoke.invoke(args)
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.debug(service.getServiceName(), "Catch - " + e.localizedMessage + " " + desc)
        }
    }

    /**
     * Each call of the returned Listener forwards its argument array to invoke on the main thread.
     */
    protected fun createSafeCallback(desc: String, invoke: (args: Array<Any?>) -> Unit): Listener {
        return Listener { runOnMainThread(this, desc, invoke, it) }
    }

    abstract fun createBinder(): IBinder?

    abstract fun createStopAction(): () -> Unit

    fun getServiceName(): String {
        return this.javaClass.simpleName
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // stopForeground(true) also removes the foreground notification.
        stopForeground(true)
        return createBinder()
    }

    override fun onCreate() {
        super.onCreate()
        Log2.debug(getServiceName(), "created")
    }

    override fun onDestroy() {
        Log2.debug(getServiceName(), "destroyed")
        super.onDestroy()
    }

    override fun onRebind(intent: Intent?) {
        stopForeground(true)
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        createStopAction()()
        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        createStopAction()()
        // Returning true makes onRebind run when a client binds again.
        return true
    }

}
