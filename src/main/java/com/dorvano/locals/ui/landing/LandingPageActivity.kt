/*
 * Handles a deeplink intent: when neither the artisan screen nor MainActivity is alive, it starts
 * MainActivity with the intent's data. In every case it posts the link on EventBus and closes
 * itself.
 */
package com.dorvano.locals.ui.landing

import android.content.Intent
import android.net.Uri
import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks
import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks.ActivityState
import com.dorvano.locals.ui.main.MainActivity
import deeplink.DeeplinkEvent
import deeplink.DeeplinkHandler
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LandingPageActivity : LandingPageActivityBase() {

    @Inject
    lateinit var deeplinkHelper: DeeplinkHandler

    @Inject
    lateinit var customActivityLifecycleCallbacks: CustomActivityLifecycleCallbacks

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onStart reads the intent property, so this makes it handle the newest intent rather than
        // the launching one.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        deeplinkHelper.handleIntent(intent, object : DeeplinkHandler.OnDeeplinkListener {
            override fun onDeeplink(uri: Uri?) {
                // Example: if MainActivity is still resumed, no new activity starts and only the
                // EventBus event delivers the link.
                if (customActivityLifecycleCallbacks.artisanActivityState == ActivityState.DESTROYED && customActivityLifecycleCallbacks.mainActivityState == ActivityState.DESTROYED) {
                    startActivity(Intent(this@LandingPageActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // The data is copied from the activity's intent, not from the uri passed
                        // to the listener.
                        data = intent.data
                    })
                }
                EventBus.getDefault().post(DeeplinkEvent(uri))
                // Finishing after posting means this activity never stays on the back stack.
                finish()
            }
        })
    }
}
