/*
 * Drives the whole app under Robolectric through an AppDriver, which starts the launcher activity,
 * waits for fragments, finds views and touches them. One test checks that a launch without a
 * stored token ends at login. Another logs a seeded account in and reads the order list's texts.
 * The third walks by touch from login to the forgot-password, terms and confidential screens, then
 * the order list, an order detail, the profile dialog and the product menu. The driver is stopped
 * after every test.
 */
package com.dorvano.locals.application

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dorvano.locals.R
import com.dorvano.locals.core.base.webview.WebViewFragment
import com.dorvano.locals.ui.fragment.detail.OrderDetailFragment
import com.dorvano.locals.ui.fragment.forgotPass.ForgotPassFragment
import com.dorvano.locals.ui.menu.ProductMenuFragment
import com.dorvano.locals.ui.view.customview.orderlistextension.OrderListItemExtensionView
import com.dorvano.locals.ui.view.customview.workhours.WorkHoursSwitchHolderView
import com.dorvano.locals.uimodule.components.buttonpanel.ButtonPanelView
import com.dorvano.locals.uimodule.components.inputview.InputAutoCompleteView
import com.dorvano.locals.uimodule.components.inputview.InputView
import com.dorvano.locals.ui.fragment.login.LoginFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** The program from its launcher: the splash hands over to login, and login to the order list. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private val driver = AppDriver()

    /**
     * This runs after every test, passing or failing, so the driver is stopped even when an
     * assertion throws.
     */
    @After
    fun stop() = driver.stop()

    @Test
    fun withoutTokenTheLauncherReachesLogin() {
        val activity = driver.start()
        // The test passes once waitForScreen finds a LoginFragment. Reaching login is all it
        // checks.
        driver.waitForScreen<LoginFragment>(activity)
    }

    @Test
    fun seededAccountLogsInToTheShopsActiveOrders() {
        // A device without enrolled biometrics: no prompt offers to keep the login.
        val activity = driver.logIn("shop@example.com")
        val list = driver.waitForScreen<OrderListFragment>(activity)
        // The list loads asynchronously, so the test waits until some text on it contains Customer
        // One before reading anything.
        driver.waitFor { driver.texts(list.requireView()).any { "Customer One" in it } }
        // This only prints the texts for the test log and asserts nothing.
        println("The order list shows: " + driver.texts(list.requireView()))
        // The seeded shop's delivered order is not an active one: it shows only under the archive title.
        val shown = driver.texts(list.requireView())
        // The texts before the archive title are kept, or all of them when the title is absent:
        // indexOf gives -1, which maps to shown.size. None of the kept texts may mention Customer
        // Two. For example, texts [A, Customer One, archive title, Customer Two] keep the first
        // two and pass.
        assertTrue(shown.take(shown.indexOf(activity.getString(R.string.archiveListTitle)).takeIf { it >= 0 } ?: shown.size).none { "Customer Two" in it })
    }

    /** A phone of 360 by 740 dp, drawn natively: each screen within three touches of the start is reached by touch alone. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFirstScreensAreReachedByTouchOnAPhone() {
        // Set before start so the app sees the setting from launch.
        driver.biometrics(false)
        val activity = driver.start()
        // This fetches the current login fragment's view on each call rather than keeping one
        // view. That way, each return to login is waited for and touched afresh.
        fun login() = driver.waitForScreen<LoginFragment>(activity).requireView()
        // The test taps the view on login that shows the forgot-password text, found through its
        // string resource.
        driver.touch(login(), activity.getString(R.string.login_forgot_button_text))
        // On the forgot-password screen, the first view with id inputEditor is touched. The back
        // press then returns to login.
        driver.touch(driver.views<View>(driver.waitForScreen<ForgotPassFragment>(activity).requireView()).first { it.id == R.id.inputEditor })
        activity.onBackPressed()
        // The terms link must open a WebViewFragment. The back press returns to login.
        driver.touch(login(), activity.getString(R.string.login_terms_button_text))
        driver.waitForScreen<WebViewFragment>(activity)
        activity.onBackPressed()
        // The confidential link opens the same WebViewFragment type.
        driver.touch(login(), activity.getString(R.string.login_confidential_button_text))
        driver.waitForScreen<WebViewFragment>(activity)
        activity.onBackPressed()
        // The single auto-complete input's editor is touched, then given the account name as text.
        driver.views<TextView>(driver.views<InputAutoCompleteView>(login()).single()).first { it.id == R.id.inputEditor }.also(driver::touch).text = "shop@example.com"
        // The first InputView's editor is touched and given the password.
        driver.views<TextView>(driver.views<InputView>(login()).first()).first { it.id == R.id.inputEditor }.also(driver::touch).text = "secret"
        // The test taps the login button by its text. The next line waits for the order list.
        driver.touch(login(), activity.getString(R.string.login_button_text))

        val list = driver.waitForScreen<OrderListFragment>(activity).requireView()
        // Both switches of the single WorkHoursSwitchHolderView must be on screen.
        driver.views<WorkHoursSwitchHolderView>(list).single().let { switches -> listOf(R.id.first_switch, R.id.second_switch).forEach { driver.assertOnScreen(switches.findViewById(it)) } }
        driver.touch(list, "Customer One")
        // Touching the customer's row shows an extension view. waitFor polls until one is shown,
        // then its orderButton is touched.
        driver.touch(driver.waitFor { driver.views<OrderListItemExtensionView>(list).firstOrNull { it.isShown } }.findViewById(R.id.orderButton))
        // The detail screen's single button panel must show its positive button on screen.
        driver.assertOnScreen(driver.views<ButtonPanelView>(driver.waitForScreen<OrderDetailFragment>(activity).requireView()).single().getPositiveButton())
        activity.onBackPressed()
        // This opens a dialog carrying the logout text. The test checks that text is on screen and
        // dismisses the dialog without logging out.
        driver.touch(activity.findViewById(R.id.imageTextSecondImage))
        val logout = activity.getString(R.string.logout_button_text)
        val profile = driver.dialogWith(logout)
        driver.assertOnScreen(driver.views<TextView>(profile.window!!.decorView).first { it.text == logout })
        profile.dismiss()
        // The product menu is reached through its navigation item, and its first switch is
        // touched.
        driver.touch(activity.findViewById(R.id.productMenuDestination))
        driver.touch(driver.views<SwitchCompat>(driver.waitForScreen<ProductMenuFragment>(activity).requireView()).first())
    }
}
