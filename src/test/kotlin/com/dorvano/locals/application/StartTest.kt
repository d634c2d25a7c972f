package com.dorvano.locals.application

import com.dorvano.locals.R
import com.dorvano.locals.ui.fragment.login.LoginFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.dorvano.locals.uimodule.components.inputview.InputAutoCompleteView
import com.dorvano.locals.uimodule.components.inputview.InputView
import android.hardware.biometrics.BiometricManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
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
        Shadow.extract<ShadowBiometricManager>(driver.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val activity = driver.start()
        val login = driver.waitForScreen<LoginFragment>(activity)
        val root = login.requireView()
        driver.views<InputAutoCompleteView>(root).single().setText("shop@example.com")
        driver.views<InputView>(root).first().setText("secret")
        driver.click(root, activity.getString(R.string.login_button_text))
        val list = driver.waitForScreen<OrderListFragment>(activity)
        driver.waitFor { driver.texts(list.requireView()).any { "Customer One" in it } }
        println("The order list shows: " + driver.texts(list.requireView()))
        // The seeded shop's delivered order is not an active one: it shows only under the archive title.
        val shown = driver.texts(list.requireView())
        assertTrue(shown.take(shown.indexOf(activity.getString(R.string.archiveListTitle)).takeIf { it >= 0 } ?: shown.size).none { "Customer Two" in it })
    }
}
