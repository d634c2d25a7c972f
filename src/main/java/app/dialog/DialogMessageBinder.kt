/*
 * Puts a message into a material dialog's text view, optionally parsed as HTML. Unless a
 * multiplier was already set, it applies line spacing before showing the message.
 */
package app.dialog

import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import app.res.DialogAttrs
import com.afollestad.materialdialogs.utils.MDUtil
import com.afollestad.materialdialogs.MaterialDialog

class DialogMessageBinder(
    private val dialog: MaterialDialog,
    private val messageTextView: TextView
) {
    private var htmlEnabled = false
    private var lineSpacingSet = false

    private fun formatHtml(
        charSequence: CharSequence?,
        isHtmlEnabled: Boolean
    ): CharSequence? {
        charSequence ?: return null
        return if (isHtmlEnabled)
            Html.fromHtml(charSequence.toString())
        else {
            charSequence
        }
    }

    fun setLineSpacing(multiplier: Float) = apply {
        lineSpacingSet = true
        messageTextView.setLineSpacing(0F, multiplier)
    }

    /**
     * A non-null message takes priority; messageRes is resolved as a string only when message is
     * null, using the same HTML flag.
     */
    fun setMessage(
        @StringRes messageRes: Int?,
        message: CharSequence?
    ) {
        // Without an explicit multiplier, the themed message line-spacing attribute is used,
        // falling back to 1.1.
        if (!lineSpacingSet) {
            setLineSpacing(MDUtil.resolveFloat(dialog.windowContext, DialogAttrs.messageLineSpacing, 1.1F))
        }

        (formatHtml(
            message,
            htmlEnabled
        )
                ?: MDUtil.resolveString(dialog, messageRes, html = htmlEnabled))
            .let { messageTextView.setText(it) }
    }
}
