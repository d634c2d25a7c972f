/*
 * Builds the login, shop-selection, active-order and order-status use cases from the program's own
 * factories over an in-memory PreferenceStore. They reach a StubServer because its URL is set
 * through the dev-options data source before the coordinator starts. The tests check four things.
 * Login returns the shops and stores the token. A wrong or empty credential fails, and the empty
 * one never reaches the server. One order is walked through verify, prepare and deliver. A
 * replaced token makes the order refresh fail with error code 3.
 */
package com.dorvano.locals.data.remote

import android.Manifest
import app.di.CoroutineDispatcherProvider
import app.domain.SelectShopUseCase
import app.evvevik.DevOptionsCoordinatorFactory
import app.evvevik.DevOptionsDataSourceFactory
import app.evvevik.EvveVikModule
import app.prefs.PreferenceStore
import app.session2.TokenRepository
import app.token.PreferenceAuthStorage
import com.dorvano.locals.core.base.network.ErrorType
import com.dorvano.locals.domain.usecase.LoginUseCase
import com.dorvano.locals.domain.usecase.OrderDeliverUseCase
import com.dorvano.locals.domain.usecase.OrderPrepareUseCase
import com.dorvano.locals.domain.usecase.OrderVerifyUseCase
import com.dorvano.locals.domain.usecase.RefreshActiveOrdersUseCase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.segment.analytics.Analytics
import di.AppConfigHolderFactory
import di.ArtisanAnalyticsHelperFactory
import di.ArtisanApiFactory
import di.ArtisanRepositoryFactory
import di.LocalDataSourceFactory
import di.ProductApiFactory
import di.RemoteDataSourceFactory
import di.SessionStoreFactory
import di.ShopProfileFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Result2
import stubs.server.StubServer

/**
 * The use cases, built by the program's factories and pointed at the stand-in server through the
 * dev options. AppModule (token store, preferences) is still pending, so the test builds the
 * TokenRepository over an in-memory store as AppModule would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArtisanApiServerTest {
    /**
     * The server is started as the first property, so server.url exists when config is built
     * below.
     */
    private val server = StubServer().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One map backs the token storage, the local data source, the dev options and the analytics
     * helper. A value one of them writes is visible to the others.
     */
    private val prefs = object : PreferenceStore {
        val map = HashMap<String, String?>()
        override fun putBoolean(key: String, value: Boolean?) { map[key] = value.toString() }
        override fun putString(key: String, value: String?) { map[key] = value }
        override fun getString(name: String): String? = map[name]
    }
    /**
     * tokens and auth wrap separate PreferenceAuthStorage objects over the same prefs. A token
     * stored through one is therefore in the map the other reads.
     */
    private val tokens = TokenRepository(PreferenceAuthStorage(prefs))
    private val dispatcher = CoroutineDispatcherProvider.provideDispatcher()
    private val local = LocalDataSourceFactory.provideLocalDataSource(prefs)
    private val profile = ShopProfileFactory.provideShopProfile(local)

    /**
     * Kotlin runs initializers in textual order, so this runs after profile and before config,
     * repo and the analytics helper below.
     */
    init {
        // The app has no Firebase config or Segment write key resource yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        // INTERNET is granted in Robolectric's shadow application for code that checks the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // runCatching lets setup go on if setting the Analytics singleton fails, for example when
        // one was already set in this process.
        runCatching { Analytics.setSingletonInstance(Analytics.Builder(app, "test").build()) }
    }

    /**
     * The URL is stored before start, so it is already present when the coordinator starts with
     * this config holder.
     */
    private val config = AppConfigHolderFactory.provideAppConfigHolder().also {
        val devOptions = EvveVikModule()
        val source = DevOptionsDataSourceFactory.provideDevOptionsDataSource(devOptions, prefs)
        source.setServerUrl(server.url)
        DevOptionsCoordinatorFactory.provideDevOptionsCoordinator(devOptions, source, it).start()
    }
    private val auth = PreferenceAuthStorage(prefs)
    /**
     * The repository combines the local source, a remote source over both APIs, and a session
     * store built on config.
     */
    private val repo = ArtisanRepositoryFactory.provideArtisanRepository(local,
        RemoteDataSourceFactory.provideRemoteDataSource(ArtisanApiFactory.provideArtisanApi(app, auth, config),
            ProductApiFactory.provideProductApi(app, auth, config)),
        SessionStoreFactory.provideSessionStore(config))
    private val analytics = ArtisanAnalyticsHelperFactory.provideArtisanAnalyticsHelper(app, prefs)

    /**
     * runBlocking wraps the suspend execute, so tests can call login directly and get the Result2
     * back.
     */
    private fun login(mail: String, pass: String) = runBlocking {
        LoginUseCase(repo, profile, tokens, analytics, dispatcher).execute(LoginUseCase.Param(mail, pass))
    }

    private fun loginAndSelectShop() {
        // The cast throws if login fails, which ends the test there.
        login("shop@example.com", "secret") as Result2.Success
        // The shop is selected by the same mail used for the login.
        SelectShopUseCase(repo, profile, local).selectShop(SelectShopUseCase.Param("shop@example.com"))
    }

    private fun activeOrders() = runBlocking {
        RefreshActiveOrdersUseCase(repo, dispatcher).execute(RefreshActiveOrdersUseCase.Param())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginStoresTheTokenAndReturnsTheShops() {
        val login = login("shop@example.com", "secret") as Result2.Success
        // The response must hold exactly one shop, with id s1. The token it returns must be what
        // tokens.getTitle reads back.
        assertEquals("s1", login.data.shops!!.single().shop)
        assertEquals(login.data.tokenCode, tokens.getTitle())
    }

    @Test
    fun loginFailures() {
        // With a wrong password, the failure carries the server's message text.
        assertEquals("E-mail or password is wrong.", (login("shop@example.com", "wrong") as Result2.Failure).error.message)
        val loginsBefore = server.logins
        assertEquals(ErrorType.EmptyLoginCredential, (login("", "secret") as Result2.Failure).error.errorType)
        // server.logins counts login requests. The empty mail fails as EmptyLoginCredential with
        // that count unchanged, so the check happens before any request.
        assertEquals(loginsBefore, server.logins)
        // Neither failure may leave tokens enabled.
        assertFalse(tokens.isEnabled())
    }

    @Test
    fun activeOrdersThenOneOrderWalkedToDelivered() = runBlocking {
        loginAndSelectShop()
        // After login and shop selection, exactly one active order, o1, must be returned.
        val order = (activeOrders() as Result2.Success).data.artisanOrders!!.single()
        assertEquals("o1", order.id)
        // Each cast to Success checks a step. A Failure throws and fails the test.
        OrderVerifyUseCase(repo, dispatcher, analytics).execute(OrderVerifyUseCase.Param("o1", null, 1, 1)) as Result2.Success
        // Prepare takes the order's products exactly as the refresh returned them.
        OrderPrepareUseCase(repo, dispatcher, analytics).execute(
            OrderPrepareUseCase.Param("o1", order.products!!, null, 1, null, null, null)) as Result2.Success
        // The shop delivers this order itself (deliveryType 2): prepared goes to 700, delivered to 900.
        OrderDeliverUseCase(repo, dispatcher, analytics).execute(OrderDeliverUseCase.Param("o1", null, 1, 1)) as Result2.Success
        // The server's own record is read, so the check covers the state it holds, not a value on
        // the client.
        assertEquals(900, server.order("o1")!!["status"].asInt)
    }

    @Test
    fun badTokenEndsInCodeThree() {
        loginAndSelectShop()
        // tokens.onMessage takes a refused string. The next refresh must then fail with errorCode
        // 3.
        tokens.onMessage("not-a-token")
        assertEquals(3, (activeOrders() as Result2.Failure).error.errorCode)
    }
}
