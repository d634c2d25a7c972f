package com.dorvano.locals.data.remote

import org.robolectric.RuntimeEnvironment
import app.devoptions.DevOptionsCoordinator
import app.evvevik.EvveVikModule
import app.prefs.PreferenceStore
import app.token.PreferenceAuthStorage
import com.dorvano.locals.core.base.network.NetworkResponse
import com.dorvano.locals.data.model.login.request.ArtisanLoginBody
import com.dorvano.locals.data.model.orderdetail.PrepareRequest
import com.dorvano.locals.data.remote.api.ArtisanApiServiceImpl
import com.dorvano.locals.data.remote.api.ArtisanServiceGenerator
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The artisan API client, pointed at the stand-in server through the dev options, as the app
 * builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArtisanApiServerTest {
    private val server = StubServer().start()
    private val prefs = object : PreferenceStore {
        val map = HashMap<String, String?>()
        override fun putBoolean(key: String, value: Boolean?) { map[key] = value.toString() }
        override fun putString(key: String, value: String?) { map[key] = value }
        override fun getString(name: String): String? = map[name]
    }
    private val authStorage = PreferenceAuthStorage(prefs)
    private lateinit var api: ArtisanApiServiceImpl

    @Before
    fun setUp() {
        val config = AppConfigHolder()
        val devOptions = EvveVikModule()
        val dataSource = devOptions.createDataSource(prefs)
        dataSource.setServerUrl(server.url)
        devOptions.createRepository(dataSource, config).start()
        val app = RuntimeEnvironment.getApplication()
        api = ArtisanApiServiceImpl(ArtisanServiceGenerator(app, authStorage, config).createService())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginThenWalkAnOrderToDelivered() = runBlocking {
        val login = api.login(ArtisanLoginBody("shop@example.com", "secret")) as NetworkResponse.Success
        assertEquals("s1", login.body.shops!!.first().shop)
        authStorage.setArtisanToken(login.body.tokenCode)

        assertEquals(null, (api.verifyOrder("o1") as NetworkResponse.Success).body.result)
        assertEquals(null, (api.prepareOrder(PrepareRequest(updatedProducts = emptyList()), "o1") as NetworkResponse.Success).body.maskedCallPopUp)
        // The shop delivers this order itself (deliveryType 2): prepared goes to 700, delivered to 900.
        api.logout("o1") as NetworkResponse.Success
        assertEquals(900, server.order("o1")!!["status"].asInt)
    }

    @Test
    fun wrongPasswordGivesTheServerMessage() = runBlocking {
        val failure = api.login(ArtisanLoginBody("shop@example.com", "wrong")) as NetworkResponse.Failure
        assertEquals("E-mail or password is wrong.", failure.error.message)
    }

    @Test
    fun badTokenEndsInCodeThree() = runBlocking {
        authStorage.setArtisanToken("not-a-token")
        val failure = api.verifyOrder("o1") as NetworkResponse.Failure
        assertEquals(3, failure.error.code)
    }
}
