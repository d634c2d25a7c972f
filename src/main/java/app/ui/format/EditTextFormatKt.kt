/*
 * Formats and edits amounts in EditText fields with comma decimals and dot grouping, as in
 * "1.234,50". setupDecimalField and setupNumericField write the start value, install a character
 * filter and a key listener or input type, attach a TextWatcher, and then post the cursor before
 * the comma. The view's sound-effects flag also serves as a reformatting guard. The watcher raises
 * it before replacing text and lowers it afterwards, and both the filter and the watcher pass
 * input through while it is raised. Cursor moves are posted to the view so they run after the
 * current edit settles.
 */
package app.ui.format

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun setSoundEffects(text: EditText, enabled: Boolean) {
    // Whether to play a sound effect (using playSoundEffect(int)) for touch events and keyboard
    // events. If true, the default system sound effect will be played.
    // The flag is also used here to mark that the text is currently being reformatted.
    text.isSoundEffectsEnabled = enabled
}

fun setFormattedValue(text: EditText, value: Double) {
    text.setText(formatDecimal(value))
}

/**
 * Uses the same pattern and symbols as formatDecimal, so "1.234,56" reads back as 1234.56 and dots
 * act only as grouping.
 */
fun parseTurkishNumber(s: String): Double? {
    return DecimalFormat(
                    "#,##0.00",
                    DecimalFormatSymbols(Locale("tr", "TR")).apply {
                        decimalSeparator = ','
                        groupingSeparator = '.'
                    },
            )
            .parse(s)
            ?.toDouble()
}

private fun setCursorSafely(index: Int, text: EditText) {
    // The bounds are checked when the posted action runs, because the text may have shrunk by
    // then; an out-of-range index is skipped.
    if (index <= text.text.length && index > -1) text.setSelection(index)
}

/**
 * Assigning replaces any earlier filters, so the setup functions append the length filter only
 * after this call.
 */
fun installInputFilter(text: EditText) {
    text.filters = arrayOf(InputFilter { s, start, end, dest, dstart, dend ->
        filterDigits(text, "0123456789,.", s, start, end, dest, dstart, dend)
    })
}

// Drops characters that are not allowed; a typed separator only moves the cursor past the comma.
private fun filterDigits(
        text: EditText,
        allowedChars: String,
        s: CharSequence,
        _start: Int,
        _end: Int,
        _dest: Spanned?,
        _dstart: Int,
        _dend: Int
): CharSequence {
    // While a reformat is under way, the replacement text passes unfiltered, so the commas and
    // dots the watcher writes survive.
    if (isSoundEnabled(text)) return s
    return when {
        // Editable sources are trimmed in place from the end backward, so each deletion leaves the
        // earlier indices valid; separators are kept in this branch.
        s is SpannableStringBuilder -> {
            for (i in _end - 1 downTo _start)
                    if (!allowedChars.contains(s[i])) s.delete(i, i + 1)
            s
        }
        else -> {
            val sb = StringBuilder()
            for (i in _start until _end) {
                val c = s[i]
                when {
                    // In a focused field, a typed comma or dot is swallowed and only moves the
                    // cursor past the comma. When the field is unfocused, both fall through to the
                    // allowed-chars check and are kept.
                    c == ',' && text.isFocused -> {
                        moveCursorAfterComma(text)
                        continue
                    }
                    c == '.' && text.isFocused -> {
                        moveCursorAfterComma(text)
                        continue
                    }
                    allowedChars.contains(c) -> sb.append(c)
                }
            }
            sb.toString()
        }
    }
}

/**
 * The flag starts lowered so the watcher is active from the first user edit.
 */
fun attachFormatter(text: EditText) {
    setSoundEffects(text, false)
    text.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {}

                override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    s ?: return
                    // Returning while the flag is raised stops the watcher from reacting to its
                    // own s.replace calls. Edits made while the field is unfocused, such as
                    // setText, are left as they are.
                    if (isSoundEnabled(text) || !text.isFocused) return
                    setSoundEffects(text, true)
                    val string = s.toString()
                    when {
                        // Blank text restarts from 0,00 with the cursor before the comma, and
                        // the flag is lowered.
                        string.isBlank() -> {
                            s.replace(0, s.length, formatDecimal(0.00))
                            postCursorPosition(text, commaIndex(text))
                            setSoundEffects(text, false)
                        }
                        // Text without a comma gets one. Short text such as "5" becomes "5,00",
                        // and longer text such as "1234" gets a comma before its last two digits,
                        // giving "12,34".
                        commaIndex(text) == -1 ->
                                if (s.length < 3) {
                                    s.replace(0, s.length, "$string,00")
                                    postCursorPosition(text, commaIndex(text))
                                    setSoundEffects(text, false)
                                } else {
                                    val new =
                                            "${s.subSequence(0, s.length - 2)}" +
                                                    "," +
                                                    "${s.subSequence(s.length - 2, s.length)}"
                                    s.replace(0, s.length, new)
                                    postCursorPosition(text, commaIndex(text))
                                    setSoundEffects(text, false)
                                }
                        else -> {
                            when {
                                // An edit in the integer part is reparsed and reformatted. For
                                // example, typing 9 into "999,00" gives "9999,00", which becomes
                                // "9.999,00". The text grew by one grouping dot, so the cursor
                                // steps forward past it. A null parse result lowers the flag and
                                // returns.
                                cursorPosition(text) <= commaIndex(text) -> {
                                    parseTurkishNumber(string)
                                            ?.let(::formatDecimal)
                                            ?.also {
                                                s.replace(0, s.length, it)
                                                if (it.length > string.length) {
                                                    moveCursorForward(text)
                                                }
                                            }
                                            ?: return setSoundEffects(text, false)
                                }
                                cursorPosition(text) > commaIndex(text) -> {
                                    // Typing at the start of the fraction of "12,34" gives
                                    // "12,534". Dropping the last character keeps two digits,
                                    // "12,53", and the cursor moves on by one.
                                    if (string.substringAfter(',').length >= 3) {
                                        s.replace(0, s.length, string.dropLast(1))
                                        moveCursorForward(text)
                                    }
                                    // Checked on the text captured before the replacement above,
                                    // this pads a fraction left with one digit back to two. "12,3"
                                    // with the cursor at the end becomes "12,30" and the cursor
                                    // steps back, while "12,4" with the cursor after the comma
                                    // becomes "12,04".
                                    if (string.substringAfter(',').length < 2) {
                                        val cursorAtEnd = cursorPosition(text) == s.length
                                        s.replace(
                                                0,
                                                s.length,
                                                if (cursorAtEnd) "${string}0"
                                                else
                                                        "${string.substring(0, cursorPosition(text))}0${
                                        string.last()
                                    }"
                                        )
                                        if (cursorAtEnd) moveCursorBackBy(text)
                                    }
                                }
                            }
                            // The flag is lowered once for both cursor cases, after any
                            // replacement, so the next user edit is handled.
                            setSoundEffects(text, false)
                        }
                    }
                }
            },
    )
}

/**
 * Acts only when a comma exists and the cursor sits at or before it, placing the cursor at the
 * start of the fraction.
 */
fun moveCursorAfterComma(text: EditText) {
    if (commaIndex(text) > -1 && cursorPosition(text) <= commaIndex(text))
            postCursorPosition(text, index = commaIndex(text) + 1)
}

/**
 * The index is computed from the current selectionEnd. At position 0 nothing moves.
 */
fun moveCursorBackBy(text: EditText, by: Int = 1) {
    if (text.selectionEnd > 0) postCursorPosition(text, index = cursorPosition(text) - by)
}

fun moveCursorBeforeComma(text: EditText) {
    if (commaIndex(text) > -1 && cursorPosition(text) > commaIndex(text))
            postCursorPosition(text, index = commaIndex(text))
}

/**
 * Does nothing when the cursor is already at the end of the text.
 */
fun moveCursorForward(text: EditText, by: Int = 1) {
    if (text.selectionEnd < text.text.length)
            postCursorPosition(text, index = cursorPosition(text) + by)
}

/**
 * Always writes two fraction digits with dot grouping: 1234.5 gives "1.234,50" and 0.0 gives
 * "0,00". Rounding follows DecimalFormat's default half-even mode.
 */
fun formatDecimal(value: Double): String {
    return DecimalFormat(
                    "#,##0.00",
                    DecimalFormatSymbols(Locale("tr", "TR")).apply {
                        decimalSeparator = ','
                        groupingSeparator = '.'
                    },
            )
            .format(value)
}

/**
 * Returns -1 when the text has no comma, which the watcher treats as unformatted input.
 */
fun commaIndex(text: EditText): Int {
    return text.text.toString().indexOf(',')
}

/**
 * Uses selectionEnd, so when a range is selected, its end counts as the cursor.
 */
fun cursorPosition(text: EditText): Int {
    return text.selectionEnd
}

fun parseTextValue(text: EditText): Double? {
    return text.text.toString().let(::parseTurkishNumber)
}

/**
 * The value is written before the watcher is attached, so this text is not reformatted. The length
 * filter goes last because installInputFilter replaces the whole filter array, and it caps the
 * text at 14 characters, separators included.
 */
fun setupDecimalField(text: EditText, value: Double = 0.00) {
    setFormattedValue(text, value)
    installInputFilter(text)
    applyDigitsKeyListener(text)
    attachFormatter(text)
    postCursorPosition(text, commaIndex(text))
    text.filters += InputFilter.LengthFilter(14)
}

/**
 * Works like setupDecimalField but sets the phone input type instead of a digits key listener, and
 * the start value has no default.
 */
fun setupNumericField(text: EditText, value: Double) {
    setFormattedValue(text, value)
    installInputFilter(text)
    setNumberInputType(text)
    attachFormatter(text)
    postCursorPosition(text, commaIndex(text))
    text.filters += InputFilter.LengthFilter(14)
}

/**
 * Reads the flag that marks a reformat in progress, not a sound preference.
 */
fun isSoundEnabled(text: EditText): Boolean {
    return text.isSoundEffectsEnabled
}

fun setOnDoneAction(text: EditText, callback: () -> Unit) {
    text.imeOptions = EditorInfo.IME_ACTION_DONE
    text.maxLines = 1
    text.setOnEditorActionListener { v, a, e -> handleEditorAction(callback, v, a, e) }
}

private fun handleEditorAction(
        callback: () -> Unit,
        _view: TextView,
        actionId: Int,
        _keyEvent: KeyEvent?
): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) callback()
    // Returning false leaves the action unconsumed, so the editor's default Done handling still
    // runs after the callback.
    return false
}

/**
 * Posting defers the selection until the queued runnable runs, after the current text change has
 * finished.
 */
fun postCursorPosition(text: EditText, index: Int) {
    text.post { setCursorSafely(index, text) }
}

fun applyDigitsKeyListener(text: EditText) {
    // Limits keys to digits, comma and dot, the same set the input filter allows.
    text.keyListener = DigitsKeyListener.getInstance("0123456789,.")
}

fun setNumberInputType(text: EditText) {
    // The phone class brings up a keypad with digits and punctuation, and the input filter still
    // drops any other character.
    text.inputType = InputType.TYPE_CLASS_PHONE
}
