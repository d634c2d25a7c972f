/*
 * Keeps a socket connection open for a shop's active orders and turns socket events into sticky
 * EventBus posts. A caller builds the intent with createIntent; onBind or onStartCommand then
 * stores its roomId, connects to the configured socket URL and registers one handler map. Connect
 * events join the shop room with that roomId, while failure events post CounterHolder(1) and try
 * to reconnect. Order and shop events are forwarded as typed events, and auth errors also reach
 * authErrorCallback. onDestroy passes the same thirteen event names to sendEvents.
 */
package com.dorvano.locals.core.base.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import org.greenrobot.eventbus.EventBus

import config.AppConfigHolder

import io.socket.emitter.Emitter.Listener

import app.orders.CounterHolder
import app.orders.NewArtisanOrderEvent
import app.orders.OrderStatusChangedEvent
import app.orders.ShopStatusChangedEvent
import orders.TokenExpiredEvent

import app.ext.ifNotEmptyOrNull

import logging2.Log2 as Logger

import notification.NotificationHelper

import res.ChannelConfig
import res.StringRes

import app.socket.SocketManager

import listener.ActionListener

import org.json.JSONObject

import javax.inject.Inject

class ActiveOrderSocketService : ActiveOrderSocketServiceBase() {

    @Inject
    lateinit var mSocketManager: SocketManager

    @Inject
    lateinit var mNotificationHelper: NotificationHelper

    @Inject
    lateinit var mTokenRepository: ActionListener

    @Inject
    lateinit var mAppConfigHolder: AppConfigHolder

    /**
     * The one binder that createBinder hands out, so every client that gets it reaches this same
     * service instance.
     */
    private val binder = LocalBinder()
    /**
     * Shared by onBind, onStartCommand and joinShopRoom; each start or bind overwrites it, so the
     * latest intent decides which room is joined.
     */
    private var roomId: String? = null

    private val connectHandler = createSafeCallback("New connect event") {
        try {
            joinShopRoom()
            Logger.info("ACTIVE_ORDER_SOCKET_SERVICE New connect event")
            // A connect posts CounterHolder(0) and a failure or auth error posts CounterHolder(1);
            // being sticky, the latest value is what a later subscriber receives.
            EventBus.getDefault().postSticky(CounterHolder(0))
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val reconnectHandler = createSafeCallback("Socket reconnected") {
        try {
            joinShopRoom()
            Logger.info("ACTIVE_ORDER_SOCKET_SERVICE Socket reconnected")
            EventBus.getDefault().postSticky(CounterHolder(0))
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val disconnectHandler = createSafeCallback("Socket disconnected") {
        try {
            EventBus.getDefault().postSticky(CounterHolder(1))
            // Each failure event routed here (disconnect, connect_error, reconnect_error,
            // connect_timeout, reconnect_failed) triggers a reconnect attempt.
            connectIfNeeded()
            if (it.isNotEmpty()) {
                Logger.debug(it[0].toString())
            }
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val errorHandler = createSafeCallback("Socket error") {
        // Socket errors are ignored.
    }

    private val authErrorHandler = createSafeCallback("Socket auth error") {
        // This call sits outside the try block, so an exception it throws is not caught by this
        // handler's catch.
        authErrorCallback?.onAuthError()
        try {
            EventBus.getDefault().postSticky(CounterHolder(1))
            EventBus.getDefault().postSticky(TokenExpiredEvent())
            if (it.isNotEmpty()) {
                Logger.debug(it[0].toString())
            }
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val newArtisanOrderHandler = createSafeCallback("New Artisan Order") {
        try {
            // An event that arrives with no arguments makes it[0] throw, and the catch below only
            // logs it.
            val data = it[0]
            Logger.info("ACTIVE_ORDER_SOCKET_SERVICE New Artisan Order", data)
            // If the payload is not a JSONObject, the safe cast passes null into the event.
            EventBus.getDefault().postSticky(NewArtisanOrderEvent(data as? JSONObject))
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val artisanOrdersStatusHandler = createSafeCallback("Artisan Orders Status Changed") {
        try {
            val data = it[0]
            Logger.info("ACTIVE_ORDER_SOCKET_SERVICE Artisan Orders Status Changed", data)
            EventBus.getDefault().postSticky(OrderStatusChangedEvent(data as? JSONObject))
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val shopStatusHandler = createSafeCallback("Shop Status Changed") {
        try {
            val data = it[0]
            Logger.info("ACTIVE_ORDER_SOCKET_SERVICE Shop Status Changed", data)
            // The payload is only logged; the posted event carries no data, and the courier
            // handler below posts the same event type.
            EventBus.getDefault().postSticky(ShopStatusChangedEvent())
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    private val shopCourierStatusHandler = createSafeCallback("Shop Courier Status Changed") {
        try {
            val data = it[0]
            Logger.info("ACTIVE_ORDER_SOCKET_SERVICE Shop Courier Status Changed", data)
            EventBus.getDefault().postSticky(ShopStatusChangedEvent())
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    /**
     * May be set by any holder of the service, for example a client reaching it through
     * LocalBinder; when it is null, an auth error only posts events.
     */
    var authErrorCallback: AuthErrorCallback? = null

    interface AuthErrorCallback {
        fun onAuthError()
    }

    inner class LocalBinder : Binder() {
        val service: ActiveOrderSocketService
            get() = this@ActiveOrderSocketService
    }

    override fun onBind(intent: Intent): IBinder? {
        // Produces null when the intent has no extras or no "roomId", in which case joinShopRoom
        // sends nothing for a room.
        roomId = intent.extras?.getString("roomId")
        try {
            connectSocket()
            registerListeners()
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
        return super.onBind(intent)
    }

    /**
     * All thirteen keys are the same names that onDestroy passes to sendEvents, so any event added
     * here should also be added there.
     */
    private fun registerListeners() {
        val listeners = HashMap<String, Listener>()
        listeners["connect"] = connectHandler
        listeners["disconnect"] = disconnectHandler
        listeners["connect_error"] = disconnectHandler
        listeners["error"] = errorHandler
        listeners["reconnect_error"] = disconnectHandler
        listeners["connect_timeout"] = disconnectHandler
        listeners["reconnect_failed"] = disconnectHandler
        listeners["connected"] = reconnectHandler
        listeners["authError"] = authErrorHandler
        listeners["new-artisan-order"] = newArtisanOrderHandler
        listeners["artisan-order-status-changed"] = artisanOrdersStatusHandler
        listeners["shop-status-changed"] = shopStatusHandler
        listeners["shop-courier-status-changed"] = shopCourierStatusHandler
        mSocketManager.registerListeners(listeners)
    }

    override fun createBinder(): IBinder {
        return binder
    }

    override fun onDestroy() {
        val socketEvents = ArrayList<String?>()
        socketEvents.add("connect")
        socketEvents.add("disconnect")
        socketEvents.add("connect_error")
        socketEvents.add("error")
        socketEvents.add("reconnect_error")
        socketEvents.add("reconnect_failed")
        socketEvents.add("connect_timeout")
        socketEvents.add("connected")
        socketEvents.add("authError")
        socketEvents.add("new-artisan-order")
        socketEvents.add("artisan-order-status-changed")
        socketEvents.add("shop-status-changed")
        socketEvents.add("shop-courier-status-changed")
        mSocketManager.sendEvents(socketEvents)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // onStartCommand may receive a null intent, and then roomId becomes null.
        roomId = intent?.extras?.getString("roomId")
        try {
            connectSocket()
            registerListeners()
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun joinShopRoom() {
        // Inside this block, this is the roomId string, which is sent as the "shopId" field.
        roomId.ifNotEmptyOrNull {
            val data = JSONObject()
            data.put("shopId", this)
            // The token is read at emit time, so each connect or reconnect sends the current value
            // from getTitle.
            data.put("token", mTokenRepository.getTitle())
            mSocketManager.emit("join-shop-room", data)
        }
    }

    /**
     * Called from both onBind and onStartCommand before registerListeners, using the URL from
     * mAppConfigHolder.
     */
    fun connectSocket() {
        mSocketManager.connect(mAppConfigHolder.getSocketUrl())
    }

    fun connectIfNeeded() {
        try {
            // connect is called only when isConnected is false. Any exception is logged.
            if (!mSocketManager.isConnected) {
                // Unlike connectSocket, this calls connect with no URL; it is reached from
                // disconnectHandler after a failure event.
                mSocketManager.connect()
            }
        } catch (t: Exception) {
            Logger.error(logTag(), t)
        }
    }

    /**
     * Builds the notification on a channel whose id, name and description come from string
     * resources, using the ChannelConfig.MIN setting.
     */
    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val channelId = applicationContext.getString(StringRes.activeOrderSocketChannelId)
        val channelName = applicationContext.getString(StringRes.activeOrderSocketChannelTitle)
        val channelDescription = applicationContext.getString(StringRes.activeOrderSocketChannelDescription)
        return mNotificationHelper.createBuilder(
            channelId,
            channelName,
            null,
            channelDescription,
            ChannelConfig.MIN
        )
    }

    /**
     * On API 29 and up, the three-argument startForeground passes a service type; on API 26 to 28
     * the two-argument form is used, and below 26 nothing is started.
     */
    override fun createStopAction(): () -> Unit = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Foreground service type 0: none
            startForeground(
                24217,
                createNotificationBuilder().build(),
                0
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                24217,
                createNotificationBuilder().build()
            )
        }
    }

    companion object {

        /**
         * The "roomId" extra set here is the key that onBind and onStartCommand read back.
         */
        fun createIntent(
            context: Context,
            roomId: String
        ): Intent = Intent(context, ActiveOrderSocketService::class.java)
                .putExtra("roomId", roomId)

    }

}
