/*
 * Tracks the latest lifecycle state of MainActivity and ArtisanActivity once this object is
 * registered with an Application as activity lifecycle callbacks. Each callback matches the
 * activity by type and overwrites the matching state field. Other activities are ignored, and the
 * fields can be read from outside but only these callbacks change them. If several instances of
 * one activity class exist, the field holds whatever the instance that reported last set.
 */
package com.dorvano.locals.ui.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dorvano.locals.ui.ArtisanActivity
import com.dorvano.locals.ui.main.MainActivity

class CustomActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
    enum class ActivityState {
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    /**
     * Starts as DESTROYED, so before any callback arrives the activity reads as not existing.
     */
    var mainActivityState: ActivityState = ActivityState.DESTROYED
        private set
    var artisanActivityState: ActivityState = ActivityState.DESTROYED
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (activity) {
            is MainActivity -> mainActivityState = ActivityState.CREATED
            is ArtisanActivity -> artisanActivityState = ActivityState.CREATED
            else -> {}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (activity) {
            is MainActivity -> mainActivityState = ActivityState.DESTROYED
            is ArtisanActivity -> artisanActivityState = ActivityState.DESTROYED
            else -> {}
        }
    }

    /**
     * PAUSED follows RESUMED when the activity leaves the foreground, and STOPPED comes later once
     * it is no longer visible.
     */
    override fun onActivityPaused(activity: Activity) {
        when (activity) {
            is MainActivity -> mainActivityState = ActivityState.PAUSED
            is ArtisanActivity -> artisanActivityState = ActivityState.PAUSED
            else -> {}
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (activity) {
            is MainActivity -> mainActivityState = ActivityState.RESUMED
            is ArtisanActivity -> artisanActivityState = ActivityState.RESUMED
            else -> {}
        }
    }

    /**
     * Saved state plays no part in tracking, so this callback does nothing.
     */
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        when (activity) {
            is MainActivity -> mainActivityState = ActivityState.STARTED
            is ArtisanActivity -> artisanActivityState = ActivityState.STARTED
            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (activity) {
            is MainActivity -> mainActivityState = ActivityState.STOPPED
            is ArtisanActivity -> artisanActivityState = ActivityState.STOPPED
            else -> {}
        }
    }
}
