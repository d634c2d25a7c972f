/*
 * Gives direct access to a dialog's checkbox prompt and throws IllegalStateException when the
 * dialog has no buttons layout.
 */
package dialog

import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getCheckBoxPrompt(): CheckBox =
        view.buttonsLayout?.checkBoxPrompt ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
