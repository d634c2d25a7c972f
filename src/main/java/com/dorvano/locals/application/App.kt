/*
 * Sets up the application: it registers the activity lifecycle callback, publishes itself through
 * AppContextHolder and installs MultiDex when its base context is attached.
 */
package com.dorvano.locals.application

import android.content.Context
import androidx.multidex.MultiDex
import app.di2.BaseApplication
import appcontext.AppContextHolder
import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks

class App : BaseApplication() {
    /**
     * This must be assigned before onCreate reaches the registration. Otherwise the lateinit
     * access throws.
     */
    lateinit var activityLifecycleCallback: CustomActivityLifecycleCallbacks

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityLifecycleCallback)
        init()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun init() {
        AppContextHolder.instance = this
    }

}
