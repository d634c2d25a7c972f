/*
 * Helpers on Context, Activity and Fragment that resolve a color, read the app's version name,
 * open the app's store listing, and show a blocking popup dialog. The Fragment store helper goes
 * through its host Activity, and the popup falls back to string resources for any field the Popup
 * leaves null.
 */
package com.dorvano.locals.core.common.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import app.popup.Popup
import resources.R

fun Context.getColorCompat(@ColorRes resourceId: Int) = ContextCompat.getColor(this, resourceId)

/**
 * Any exception from the package lookup gives an empty string instead of an error.
 */
fun Context.getAppVersionName(): String {
    return try {
        packageManager.getPackageInfo(
                packageName,
                0
        ).versionName
    } catch (e: Exception) {
        ""
    }
}

fun Activity.openAppInStore(requestCode: Int) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName")
        }

        startActivityForResult(intent, requestCode)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        startActivityForResult(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                    "https://play.google.com/store/apps/details?id=$packageName"
            )
        }, requestCode)
    }
}

fun Fragment.openAppInStore(requestCode: Int) {
    requireActivity().openAppInStore(requestCode)
}

fun Context.showPopup(popup: Popup, onAction: () -> Unit) {
    val title = popup.title ?: getString(R.string.popup_title_text)
    val message = popup.message ?: getString(R.string.popup_message_text)
    val okButton = popup.positiveButton?.text ?: getString(R.string.popup_ok_text)
    MaterialDialog(this).show {
        title(text = title)
        message(text = message)
        // Back presses and outside taps cannot close the dialog, so only the positive button
        // closes it, and it runs onAction before dismissing.
        cancelable(false)
        cancelOnTouchOutside(false)
        positiveButton(text = okButton) {
            onAction.invoke()
            it.dismiss()
        }
    }
}
