package com.dorvano.locals.application

import com.dorvano.locals.R
import com.dorvano.locals.ui.fragment.login.LoginFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The program from its launcher: the splash hands over to login, and login to the order list. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun withoutTokenTheLauncherReachesLogin() {
        val activity = driver.start()
        driver.waitForScreen<LoginFragment>(activity)
    }

    @Test
    fun seededAccountLogsInToTheShopsActiveOrders() {
        // A device without enrolled biometrics: no prompt offers to keep the login.
        val activity = driver.logIn("shop@example.com")
        val list = driver.waitForScreen<OrderListFragment>(activity)
        driver.waitFor { driver.texts(list.requireView()).any { "Customer One" in it } }
        println("The order list shows: " + driver.texts(list.requireView()))
        // The seeded shop's delivered order is not an active one: it shows only under the archive title.
        val shown = driver.texts(list.requireView())
        assertTrue(shown.take(shown.indexOf(activity.getString(R.string.archiveListTitle)).takeIf { it >= 0 } ?: shown.size).none { "Customer Two" in it })
    }
}
