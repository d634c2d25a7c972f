/*
 * Builds a bottom-sheet view that shows a message with an inserted code and an optional formatted
 * phone number, plus a button that places the call. createView fills the template, highlights the
 * inserted values through buildHighlightedText, and wires the button to dialPhone. dialPhone
 * checks telephony support and the CALL_PHONE permission before it starts a call or dialer intent.
 * The button only acts when the context is a FragmentActivity.
 */
package ui.callaction

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.ext.toSpan
import app.ui.R
import app.ui.binding3.ActionCaptionBinding
import com.permissionx.guolindev.PermissionX
import ui.drawable.CornerBackgroundFactory

class CallActionView(private val context: Context) {

    fun createView(model: BottomSheetCallActionConfigModel): View {
        // The view is inflated without a parent, so the caller must attach the returned root.
        val binding = ActionCaptionBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        binding.root.background = CornerBackgroundFactory.createBackground(context, model.background)

        // Every "{{code}}" is replaced, and the code is always queued for highlighting, which only
        // takes effect if the code then appears in the text.
        var msg = model.message.replace("{{code}}", model.code)
        val highlights = arrayListOf(model.code)

        // The number is formatted only when the template contains the placeholder, and the
        // formatted form is highlighted because that is what appears in the text.
        if (msg.contains("{{number}}")) {
            val phoneNumber = formatPhoneNumber(model.number)
            msg = msg.replace("{{number}}", phoneNumber)
            highlights.add(phoneNumber)
        }

        val spannable = buildHighlightedText(msg, highlights)

        binding.captionView.text = spannable
        binding.actionButton.setButtonText(context.getString(R.string.call_button_text))

        // The raw, unformatted number is dialed, and the code is appended only when the call can
        // be placed directly.
        binding.actionButton.setOnClickListener { dialPhone(model.number, model.code) }

        return binding.root
    }

    /**
     * Only the first occurrence of each highlight is styled, since it is found with indexOf, and
     * values that are not found are skipped. Each match gets the highlight color, 1.2x size and,
     * if the font resource loads, the highlight font.
     */
    private fun buildHighlightedText(text: String, highlights: List<String>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        highlights.forEach { word ->
            val start = spannable.indexOf(word)
            if (start != -1) {
                val end = start + word.length
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text_color)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(1.2f),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ResourcesCompat.getFont(context, R.font.highlight_font)?.let {
                    spannable.setSpan(it.toSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    private fun dialPhone(number: String, code: String) {
        // Does nothing when the context is not a FragmentActivity, because PermissionX.init takes
        // one.
        val activity = context as? FragmentActivity ?: return
        val pm = activity.packageManager

        if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Toast.makeText(context, R.string.telephony_not_supported_text, Toast.LENGTH_SHORT).show()
            return
        }

        // Calls directly (number plus code) when CALL_PHONE is granted, otherwise opens the dialer
        PermissionX.init(activity)
            .permissions(Manifest.permission.CALL_PHONE)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    context.getString(R.string.call_permission_text),
                    context.getString(R.string.positive_button_text),
                    context.getString(R.string.negative_button_text)
                )
            }
            .explainReasonBeforeRequest()
            .request { _, grantedList, _ ->
                if (grantedList.contains(Manifest.permission.CALL_PHONE)) {
                    val dial = Intent(Intent.ACTION_CALL)
                    // The comma separates the number from the code, and dialers treat it as a
                    // pause before sending the code.
                    dial.data = Uri.parse("${context.getString(R.string.phone_uri_prefix)}$number,$code")
                    context.startActivity(dial)
                } else {
                    val dial = Intent(Intent.ACTION_DIAL)
                    dial.data = Uri.parse("${context.getString(R.string.phone_uri_prefix)}$number")
                    context.startActivity(dial)
                }
            }
    }

    // Formats as "XXX (XXX) XXX-rest"
    private fun formatPhoneNumber(number: String): String {
        // The number must have at least 9 characters or substring throws. For example,
        // "5551234567" becomes "555 (123) 456-7".
        val code = number.substring(0, 3)
        val first = number.substring(3, 6)
        val second = number.substring(6, 9)
        val third = number.substring(9, number.length)
        return "$code ($first) $second-$third"
    }
}
