/*
 * Calls every callback in the list, in order, on one dialog.
 */
package dialog.callbacks

import com.afollestad.materialdialogs.MaterialDialog

fun List<(MaterialDialog) -> Unit>.invokeAll(dialog: MaterialDialog) {
    for (callback in this) {
        callback(dialog)
    }
}
