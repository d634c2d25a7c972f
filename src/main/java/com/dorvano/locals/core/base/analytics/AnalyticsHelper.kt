/*
 * Base helper that sends Segment screen and track events. Subclass enums implement the three
 * single-value interfaces, so they can be passed to the send methods alongside the common enums
 * here. Each send calls buildProperties, which always adds device_type "android" and then copies
 * the caller's parameters keyed by their value strings.
 */
package com.dorvano.locals.core.base.analytics

import android.app.Application
import app.prefs.PreferenceStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

open class AnalyticsHelper(val application: Application, val preferenceProvider: PreferenceStore) {

    /**
     * These interfaces only require a value string. That lets enums from any subclass serve as
     * event names and property keys.
     */
    interface ScreenEvent {
        val value: String
    }

    interface TrackEvent {
        val value: String
    }

    interface AnalyticsParam {
        val value: String
    }


    enum class SegmentCommonTrackEvent(override val value: String) : TrackEvent {
        SIGNED_IN("Signed In"),
        SIGNED_OUT("Signed Out"),
        FORGOT_PASSWORD_CLICKED("Forgot Password Clicked"),
        PUSH_NOTIFICATION_RECEIVED("Push Notification Received"),
        PUSH_NOTIFICATION_TAPPED("Push Notification Tapped"),
    }

    enum class SegmentCommonParams(override val value: String) : AnalyticsParam {
        DEVICE_TYPE("device_type"),
        DEVICE_ID("device_id"),
        LANGUAGE("language"),
        SUCCESSFULL("successfull"),
        ORDER_ID("order_id"),
    }

    enum class SegmentCommonScreenEvent(override val value: String) : ScreenEvent {
        LOGIN_SCREEN("Login Screen"),
    }

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * A null map yields only device_type. Caller entries are put after it, so a DEVICE_TYPE entry
     * overrides "android". For example, {ORDER_ID to 42} becomes {"device_type": "android",
     * "order_id": 42}.
     */
    private fun buildProperties(map: HashMap<AnalyticsParam, out Any?>?): Properties {
        val properties = Properties()
        properties.put(SegmentCommonParams.DEVICE_TYPE.value, "android")
        map?.forEach { (key, value) ->
            properties.put(key.value, value)
        }
        return properties
    }

    /**
     * The optional map defaults to null, so a screen can be sent with only the device_type
     * property.
     */
    fun sendSegmentScreenEvent(event: ScreenEvent, map: HashMap<AnalyticsParam, out Any?>? = null) {
        Analytics.with(application).screen(event.value, buildProperties(map))
    }

    fun sendSegmentTrackEvent(key: TrackEvent, params: HashMap<AnalyticsParam, out Any?>? = null) {
        Analytics.with(application).track(key.value, buildProperties(params))
    }
}
