// Stands in for com.google.firebase.analytics.ktx (firebase-analytics-ktx, not served): the
// Firebase.analytics entry, handing on to firebase-analytics' FirebaseAnalytics.getInstance.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
