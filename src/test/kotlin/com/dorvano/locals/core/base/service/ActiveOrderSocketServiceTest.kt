/*
 * Runs ActiveOrderSocketService under Robolectric against a StubServer for HTTP and a
 * StubSocketServer for the socket. An in-memory PreferenceStore sits behind the token storage.
 * Each test stores a token, binds the service with this test's socket manager, token repository
 * and config, then polls EventBus sticky events. With a valid token, a CounterHolder arrives
 * first, and an OrderStatusChangedEvent follows once an order is verified over HTTP. A refused
 * token brings a TokenExpiredEvent. Sticky events are cleared before each test, and the socket
 * manager and both servers are closed after.
 */
package com.dorvano.locals.core.base.service

import android.os.Looper
import app.orders.CounterHolder
import app.orders.OrderStatusChangedEvent
import app.prefs.PreferenceStore
import app.session2.TokenRepository
import app.socket.SocketManager
import app.token.PreferenceAuthStorage
import com.dorvano.locals.core.base.network.NetworkResponse
import com.dorvano.locals.data.model.login.request.ArtisanLoginBody
import com.dorvano.locals.data.remote.api.ArtisanApiServiceImpl
import com.dorvano.locals.data.remote.api.ArtisanServiceGenerator
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import orders.TokenExpiredEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.StubSocketServer

/**
 * The socket service bound with the shop's id, against the stand-in server and its socket endpoint:
 * what the server sends reaches EventBus as the events the screens subscribe to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ActiveOrderSocketServiceTest {
    /**
     * This init runs before the property initializers below it, so the application is prepared
     * before the servers and API client are built.
     */
    init { testing.AppDriver.prepareHost(RuntimeEnvironment.getApplication()) }
    private val server = StubServer().start()
    /**
     * The socket server gets server::knows, and the HTTP server keeps it in socket, so each can
     * reach the other.
     */
    private val sockets = StubSocketServer(server::knows).start().also { server.socket = it }
    /**
     * Preferences live in a HashMap. putBoolean stores the value as text, so a null Boolean
     * becomes the string "null".
     */
    private val prefs = object : PreferenceStore {
        val map = HashMap<String, String?>()
        override fun putBoolean(key: String, value: Boolean?) { map[key] = value.toString() }
        override fun putString(key: String, value: String?) { map[key] = value }
        override fun getString(name: String): String? = map[name]
    }
    private val authStorage = PreferenceAuthStorage(prefs)
    /**
     * The first two URLs go to the HTTP server and the third to the socket server.
     */
    private val config = AppConfigHolder().apply { setUrls(server.url, server.url, sockets.url) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The API client shares authStorage with the TokenRepository given to the service, so both see
     * the token stored after login.
     */
    private val api = ArtisanApiServiceImpl(ArtisanServiceGenerator(app, authStorage, config).createService())
    private val socketManager = SocketManager()

    @Before
    fun setUp() = EventBus.getDefault().removeAllStickyEvents()

    @After
    fun tearDown() {
        socketManager.close()
        sockets.stop()
        server.stop()
    }

    /** Binds the service as ActiveOrderActivity does, its fields then set to this test's socket and server. */
    private fun bindService() {
        // createIntent carries the shop id s1, and create runs onCreate. The fields are injected
        // after that, and bind comes last, so binding uses this test's socket, token repository
        // and config.
        val controller = Robolectric.buildService(
            ActiveOrderSocketService::class.java, ActiveOrderSocketService.createIntent(app, "s1")).create()
        ActiveOrderSocketServiceInjections.injectSocket(controller.get(), socketManager)
        ActiveOrderSocketServiceInjections.injectActionListener(controller.get(), TokenRepository(authStorage))
        ActiveOrderSocketServiceInjections.injectAppConfigHolder(controller.get(), config)
        controller.bind()
    }

    /**
     * Polls up to 200 times, 25 ms apart, which is about 5 seconds. Each round drains the main
     * looper so posted work runs, then looks for a sticky event of the type. It returns null if
     * none arrives.
     */
    private fun <T> await(type: Class<T>): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            EventBus.getDefault().getStickyEvent(type)?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun anOrderStatusChangeReachesEventBus() = runBlocking {
        val login = api.login(ArtisanLoginBody("shop@example.com", "secret")) as NetworkResponse.Success
        authStorage.setArtisanToken(login.body.tokenCode)
        bindService()
        // The first CounterHolder must hold 0. The !! fails the test if none arrived.
        assertEquals(0, await(CounterHolder::class.java)!!.value)
        Thread.sleep(300) // the room join travels on the socket

        // The test expects verifying o1 through the API to come back over the socket. It must
        // arrive as an OrderStatusChangedEvent whose JSON carries id o1 and status 500.
        api.verifyOrder("o1")
        val event = await(OrderStatusChangedEvent::class.java)
        assertEquals("o1", event!!.jsonObject!!.getString("id"))
        assertEquals(500, event.jsonObject!!.getInt("status"))
    }

    @Test
    fun aRefusedTokenPostsTokenExpired() {
        // No login is made, so only the socket connection can report the token as refused.
        authStorage.setArtisanToken("not-a-token")
        bindService()
        assertNotNull(await(TokenExpiredEvent::class.java))
    }
}
