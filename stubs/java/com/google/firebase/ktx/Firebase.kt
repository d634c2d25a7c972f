// Stands in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served): the entry the
// crashlytics and remote-config extensions hang on.
package com.google.firebase.ktx

object Firebase
