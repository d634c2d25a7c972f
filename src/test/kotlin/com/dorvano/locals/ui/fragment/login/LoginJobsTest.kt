/*
 * Runs the launcher and login flows on Robolectric. MainActivity's version gate reads update keys
 * from Firebase remote config defaults set in splash. Login checks are told apart by their dialogs
 * and by the server's login count. Kept logins are stored and read through RepositoryImpl over
 * EncryptedPrefsStorage, with ShadowBiometricPrompt accepting the prompt. Forgot password, the
 * terms page and shop selection follow from the login screen. Most tests set driver.biometrics
 * before driver.start, and stop clears the remote config defaults after each test.
 */
package com.dorvano.locals.ui.fragment.login

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.dorvano.locals.R
import com.dorvano.locals.core.base.webview.WebViewFragment
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.fragment.forgotPass.ForgotPassFragment
import com.dorvano.locals.ui.fragment.orderlist.OrderListFragment
import com.dorvano.locals.ui.fragment.selectShop.SelectShopFragment
import com.dorvano.locals.ui.main.MainActivity
import com.dorvano.locals.uimodule.components.inputview.InputAutoCompleteView
import com.dorvano.locals.uimodule.components.inputview.InputView
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.segment.analytics.Analytics
import layoutbinding.ContainerFormBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import repository.RepositoryImpl
import app.securestore.EncryptedPrefsStorage
import testing.AppDriver

/** Splash and version gate, log in (saved logins), forgot password, web pages, shop selection. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val driver = AppDriver()
    /**
     * The application context, used for strings and for the encrypted storage.
     */
    private val app = driver.app

    @After
    fun stop() {
        // Empties the remote config defaults so update keys set by one test do not reach the next.
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
        driver.stop()
    }

    /**
     * Polls until the login screen is shown and gives its root view.
     */
    private fun loginScreen(activity: ArtisanActivity): View = driver.waitForScreen<LoginFragment>(activity).requireView()

    /** The list row showing [text]. */
    private fun row(root: View, text: String) = driver.views<android.widget.TextView>(root).first { it.text == text }.parent as View

    /** The launcher alone, with the remote config's update keys set as given. */
    private fun splash(major: String, minor: String): FragmentActivity {
        // Only the two update keys are set, as defaults, so remote config answers from them.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("android_major_update_version" to major, "android_minor_update_version" to minor))
        // Sets Analytics' private static singleton field to null by reflection before each launch,
        // so no instance from an earlier activity is left.
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // setup() takes the launcher through create, start and resume.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun newerMajorVersionSendsToTheStoreOnly() {
        // The major key is set to 2.0.0, and the minor key is left empty.
        val main = splash("2.0.0", "")
        val popup = driver.dialogWith(app.getString(R.string.update_required_message))
        driver.click(popup.window!!.decorView, app.getString(R.string.popup_ok_text))
        // OK starts an ACTION_VIEW intent, the store page.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Gives the app time after the store intent, so the next check can show that it did not go
        // on to another activity.
        driver.waitFor(1000) { true }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun newerMinorVersionTellsThenGoesOn() {
        // Minor key 1.3.0 with major key 1.2.92: the test expects only the update-available
        // message, with no block.
        val main = splash("1.2.92", "1.3.0")
        val popup = driver.dialogWith(app.getString(R.string.update_available_message))
        // Nothing starts until the message is acknowledged.
        assertNull(shadowOf(main).nextStartedActivity)
        driver.click(popup.window!!.decorView, app.getString(R.string.popup_ok_text))
        // After OK, the launcher goes on to ArtisanActivity.
        assertEquals(ArtisanActivity::class.java.name, driver.waitFor { shadowOf(main).nextStartedActivity }.component!!.className)
    }

    @Test
    fun loginChecksShowTheirMessages() {
        driver.biometrics(false)
        val activity = driver.start()
        // An empty email and a malformed one are each refused with their own dialog.
        driver.submitLogin(activity, "", "secret")
        driver.dialogWith(app.getString(R.string.empty_login_credential)).dismiss()
        driver.submitLogin(activity, "not-an-email", "secret")
        driver.dialogWith(app.getString(R.string.email_validation_error)).dismiss()
        // Zero server logins shows that both refusals happened in the app, before any request.
        assertEquals(0, driver.server.logins)
        driver.submitLogin(activity, "shop@example.com", "wrong")
        // A wrong password reaches the server once, and its message is shown as sent.
        driver.dialogWith("E-mail or password is wrong.")
        assertEquals(1, driver.server.logins)
        assertTrue(driver.screen(activity) is LoginFragment)
    }

    @Test
    fun successfulLoginIsKeptBehindTheBiometricPrompt() {
        driver.biometrics(true)
        val activity = driver.start()
        driver.submitLogin(activity, "shop@example.com", "secret")
        // The device's prompt to keep the login: the finger is accepted.
        driver.waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        driver.waitForScreen<OrderListFragment>(activity)
        // A new repository over the same encrypted storage reads what the login kept. orEmpty
        // gives the assertion a string even when nothing is stored.
        val stored = RepositoryImpl(EncryptedPrefsStorage(app)).getStoredLoginData().orEmpty()
        assertTrue(stored, "shop@example.com" in stored && "secret" in stored)

    }

    @Test
    fun keptLoginsAreOfferedAndOneCanBeDeleted() {
        driver.biometrics(true)
        val kept = RepositoryImpl(EncryptedPrefsStorage(app))
        // Seeds two kept logins in the JSON shape the repository stores.
        kept.storeLoginData("""{"loginDataArraylist":[{"email":"shop@example.com","password":"secret"},{"email":"chain@example.com","password":"secret"}]}""")
        val activity = driver.start()
        val root = loginScreen(activity)
        // On start, the prompt guards the kept logins, and it is passed before they are offered.
        driver.waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The first kept login is filled in, and a list offers both.
        driver.waitFor { driver.views<InputAutoCompleteView>(root).single().getInput() == "shop@example.com" }
        assertEquals("secret", driver.views<InputView>(root).first().getInput())
        // The list of kept logins is found as the dialog showing the second email.
        val list = driver.dialogWith("chain@example.com")
        row(list.window!!.decorView, "chain@example.com").performClick()
        driver.click(list.window!!.decorView, app.getString(R.string.delete))
        assertEquals(listOf("shop@example.com"), Regex("\"email\":\"([^\"]+)").findAll(kept.getStoredLoginData()!!).map { it.groupValues[1] }.toList())
    }

    /** Opens forgot password from the login screen and sends it for shop@example.com; gives its form. */
    private fun sendForgotPassword(): ContainerFormBinding {
        driver.biometrics(false)
        val activity = driver.start()
        driver.click(loginScreen(activity), app.getString(R.string.login_forgot_button_text))
        val forgot = driver.waitForScreen<ForgotPassFragment>(activity)
        // The forgot password screen's binding is the shared form layout. The tests read its
        // containers.
        val form = forgot.binding as ContainerFormBinding
        form.inputView.setText("shop@example.com")
        // Sends through the button text "Gönder".
        driver.click(forgot.requireView(), "Gönder")
        return form
    }

    @Test
    fun forgotPasswordSendsTheMailAndShowsTheDoneState() {
        val form = sendForgotPassword()
        // The done state shows termsContainer, and the server records exactly the one requested
        // mail.
        driver.waitFor { form.termsContainer.isShown }
        assertEquals(listOf("shop@example.com"), driver.server.forgotMails)
        assertTrue(!form.formContainer.isShown)
    }

    @Test
    fun refusedForgotPasswordShowsTheErrorAndKeepsTheForm() {
        // Marks this path as refused, so the server answers with an error.
        driver.server.refusedPaths += "/users/password/forgot"
        val form = sendForgotPassword()
        driver.dialogWith("Server error")
        // On refusal the form container stays shown for another try.
        assertTrue(form.formContainer.isShown)
    }

    @Test
    fun termsLinkOpensTheTermsPage() {
        driver.biometrics(false)
        val activity = driver.start()
        driver.click(loginScreen(activity), app.getString(R.string.login_terms_button_text))
        val page = driver.waitForScreen<WebViewFragment>(activity)
        val web = driver.views<WebView>(page.requireView()).single()
        // The web view loads the terms_of_use string, which must be a network URL.
        assertEquals(app.getString(R.string.terms_of_use), shadowOf(web).lastLoadedUrl)
        assertTrue(android.webkit.URLUtil.isNetworkUrl(shadowOf(web).lastLoadedUrl))
    }

    @Test
    fun loginWithSeveralShopsChoosesOneAndOpensItsOrders() {
        driver.biometrics(false)
        val activity = driver.start()
        // This account has two shops, so login leads to the shop selection screen.
        driver.submitLogin(activity, "chain@example.com", "secret")
        val select = driver.waitForScreen<SelectShopFragment>(activity)
        val root = select.requireView()
        driver.waitFor { driver.texts(root).containsAll(listOf("Demo Shop", "Second Shop")) }
        row(root, "Second Shop").performClick()
        driver.click(root, "Devam")
        val list = driver.waitForScreen<OrderListFragment>(activity)
        driver.waitFor { driver.texts(list.requireView()).any { "Customer Three" in it } }
        // Only the chosen shop's orders show. Customer One's order belongs to the other shop.
        assertTrue(driver.texts(list.requireView()).none { "Customer One" in it })
        // The push topic moved to the chosen shop (queued by Firebase messaging, which lives in Firebase's app context).
        val topics = FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", 0)
        // Polls the queued topic operations until they hold this entry.
        driver.waitFor { "S!s2Android" in topics.getString("topic_operation_queue", "")!! }
        // The choice is kept: the next start goes straight to the chosen shop's orders.
        val again = driver.start()
        val list2 = driver.waitForScreen<OrderListFragment>(again)
        driver.waitFor { driver.texts(list2.requireView()).any { "Customer Three" in it } }
    }
}
