package testing

import android.app.Application
import app.orders.CounterHolder
import org.greenrobot.eventbus.EventBus
import android.hardware.biometrics.BiometricManager
import com.dorvano.locals.R
import com.dorvano.locals.ui.fragment.login.LoginFragment
import com.dorvano.locals.uimodule.components.inputview.InputAutoCompleteView
import com.dorvano.locals.uimodule.components.inputview.InputView
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dorvano.locals.core.base.service.ActiveOrderSocketService
import com.dorvano.locals.ui.ArtisanActivity
import com.segment.analytics.Analytics
import com.dorvano.locals.ui.main.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.StubSocketServer

/**
 * Starts the program as the launcher does, with its dev options pointing at the stand-in server on
 * this machine, and reads and drives what its screens show.
 */
class AppDriver {
    val server = StubServer().start()
    val sockets = StubSocketServer(server::knows).start().also { server.socket = it }
    val app: Application = RuntimeEnvironment.getApplication()

    init {
        prepareHost(app)
        // Plain dev options; the app's encrypted store takes them over when it first opens.
        app.getSharedPreferences("getir-artisan-devoptions-pref", Context.MODE_PRIVATE).edit()
            .putString("devServerUrl", server.url).putString("devSocketUrl", sockets.url).commit()
    }

    /** The socket service as the host creates it for the app's bindService; [bindSocket] binds it. */
    lateinit var socketService: ActiveOrderSocketService
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** The launcher (splash) until it hands over to ArtisanActivity, which is then started. */
    fun start(): ArtisanActivity {
        // Segment keeps its singleton across Robolectric's tests; each run of the program builds its own.
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        socketService = Robolectric.buildService(ActiveOrderSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ActiveOrderSocketService::class.java), socketService.LocalBinder())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        return Robolectric.buildActivity(ArtisanActivity::class.java, intent).setup().also { started += it }.get()
    }

    /** Whether the device has biometrics enrolled (what the login screen asks before offering to keep a login). */
    fun biometrics(on: Boolean) =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(on)

    /** Starts the program on a device without enrolled biometrics and logs [email] in with the seeded password. */
    fun logIn(email: String = "shop@example.com"): ArtisanActivity {
        biometrics(false)
        return start().also { submitLogin(it, email, "secret") }
    }

    /** Fills the login screen's e-mail and password and taps its login button. */
    fun submitLogin(activity: ArtisanActivity, email: String, password: String) {
        val root = waitForScreen<LoginFragment>(activity).requireView()
        views<InputAutoCompleteView>(root).single().setText(email)
        views<InputView>(root).first().setText(password)
        click(root, activity.getString(R.string.login_button_text))
    }

    /** The host's part when the order list binds the socket service: it hands the service the app's intent; then waits until the shop's room is joined, unless [join] is false. */
    fun bindSocket(shopId: String = "s1", join: Boolean = true) {
        waitFor { shadowOf(app).boundServiceConnections.isNotEmpty() }
        socketService.onBind(ActiveOrderSocketService.createIntent(app, shopId))
        if (!join) return
        waitFor { EventBus.getDefault().getStickyEvent(CounterHolder::class.java)?.value == 0 }
        Thread.sleep(300) // the room join travels on the socket
    }

    /** Runs the main looper (and its clock) until [what] gives a value. */
    fun <T : Any> waitFor(timeoutMs: Long = 30000, what: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { if (it != false) return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    fun screen(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull()?.childFragmentManager?.primaryNavigationFragment

    inline fun <reified T : Fragment> waitForScreen(activity: FragmentActivity): T = waitFor { screen(activity) as? T }

    /** Every view under [root] of type [T]. */
    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    fun allViews(root: View): List<View> =
        listOf(root) + (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } }.orEmpty()

    fun texts(root: View): List<String> = views<android.widget.TextView>(root).filter { it.isShown }.map { it.text.toString() }

    /** The shown dialog whose texts hold [text] (the latest such one; a loading dialog may be shown above it). */
    fun dialogWith(text: String): android.app.Dialog = waitFor {
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }
    }

    /** Taps the shown view whose text is [text] as a finger would: the nearest view around it that takes clicks gets the tap. */
    fun click(root: View, text: String) {
        var view: View = shownText(root, text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** Scrolls [view] into sight as a user would; fails when it is then hidden, 0 px or off the screen. */
    fun assertOnScreen(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        assertTrue("$view is 0 px or hidden", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$view is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels)
    }

    /** Taps the middle of [view] with a finger (see [assertOnScreen]); a view above it takes the tap instead. */
    fun touch(view: View) {
        assertOnScreen(view)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val window = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
        val x = at[0] - window[0] + view.width / 2f
        val y = at[1] - window[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown text [text] under [root] with a finger (see [touch]). */
    fun touch(root: View, text: String) = touch(shownText(root, text))

    /** Waits for a shown view under [root] whose text is [text]. */
    private fun shownText(root: View, text: String): View =
        waitFor { views<android.widget.TextView>(root).firstOrNull { it.isShown && it.text.toString() == text } }

    companion object {
        /** What the host gives the app: the device's keystore, the INTERNET permission, the manifest's providers. */
        fun prepareHost(app: Application) {
            FakeAndroidKeyStore.install()
            shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dorvano.locals.firebaseinitprovider")
        }
    }

    /** Closes the program (its activities leave EventBus and the socket) and the stand-in server. */
    fun stop() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        sockets.stop()
        server.stop()
    }
}
