/*
 * String helpers for amounts, version checks, server-style timestamps, emptiness tests and text
 * cleanup. parseServerDate reads "yyyy-MM-dd'T'HH:mm:ss" in GMT and backs the date helpers in the
 * other extension files.
 */
package app.extensions

import android.text.format.DateFormat
import android.util.Patterns
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The pattern has no fraction digits, so decimals are rounded away (HALF_EVEN by default):
 * "1234567" gives "1.234.567" and "1234.5" gives "1.234". Empty or "null" gives "0". Any other
 * non-numeric text makes BigDecimal throw.
 */
fun String.formatAmount(): String {
    val format = DecimalFormat("#,###", DecimalFormatSymbols(Locale.UK).also {
        it.groupingSeparator = '.'
        it.decimalSeparator = ','
    })
    return format.format(
        BigDecimal(
            if (this.isEmpty() || this == "null") {
                "0"
            } else {
                this
            }
        )
    )
}

fun formatAmount(bigDecimal: BigDecimal?): String {
    // A null argument becomes the text "null", which formats as "0".
    return bigDecimal.toString().formatAmount()
}

// Versions are compared segment by segment as numbers; missing segments count as zero.
fun String?.isNewerThanCurrentVersion(): Boolean {
    return if (this != null) {
        try {
            if ("1.2.92".isNotEmpty() && this.isNotEmpty()) {
                // For example, "1.2.100" is newer than "1.2.92" because 100 > 92.
                isVersionNewer(this, "1.2.92")
            } else {
                false
            }
        } catch (e: Exception) {
            // A non-numeric segment such as "9a" makes toInt throw, so the result is false.
            e.printStackTrace()
            false
        }
    } else false
}

private fun isVersionNewer(newVersion: String, version: String): Boolean {
    val newParts = newVersion.split(".")
    val parts = version.split(".")
    for (i in 0 until maxOf(newParts.size, parts.size)) {
        val n = newParts.getOrNull(i)?.toInt() ?: 0
        val c = parts.getOrNull(i)?.toInt() ?: 0
        if (n != c) return n > c
    }
    return false
}

fun getTodayEveningTimestamp(): String {
    val today = Calendar.getInstance().time
    // The date comes from the device time zone and the result carries no zone suffix.
    val formatter = DateFormat.format("yyyy-MM-dd", today).toString()
    return "${formatter}T21:00:00"
}

fun getYesterdayEveningTimestamp(): String {
    val yesterday = Calendar.getInstance().also {
        it.add(Calendar.DAY_OF_MONTH, -1)
    }.time
    val formatter = DateFormat.format("yyyy-MM-dd", yesterday).toString()
    // Paired with the 21:00:00 of the other helper, this is one second earlier on the previous
    // day.
    return "${formatter}T20:59:59"
}

inline fun String?.ifNotEmpty(func: (String) -> Unit) {
    if (this != null && this.isNotEmpty()) {
        func(this)
    }
}

inline fun String?.ifNotEmptyOrElse(func: (String) -> Unit, funcNot: () -> Unit) {
    if (this != null && this.isNotEmpty()) {
        func(this)
    } else {
        funcNot()
    }
}

/**
 * Same result as isNotEmptyString; whitespace-only text counts as non-empty in both.
 */
fun String?.isNotNullOrEmpty(): Boolean {
    return this?.isNotEmpty()?:false
}

fun String?.isNotEmptyString(): Boolean {
    return this != null && this.isNotEmpty()
}

fun String.isValidEmail(): Boolean {
    return isNotEmptyString() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.sanitizeText(removeWhiteSpace: Boolean): String {
    // Keeps only ASCII letters, digits, '+' and plain spaces, so "Ağrı 12-3!" becomes "Ar 123".
    // Tabs and newlines are already gone here, so removeWhitespace only strips spaces.
    var returnValue = this.replace(Regex("[^A-Za-z0-9+ ]"), "")

    if (removeWhiteSpace) {
        returnValue = returnValue.removeWhitespace()
    }

    return returnValue
}

fun String.removeWhitespace(): String {
    return this.replace("\\s".toRegex(), "")
}

fun String.removeDots(): String {
    return this.replace(".", "")
}

fun String.parseServerDate(): Date? {
    // A new formatter is built on each call, so no instance is shared between callers.
    val format1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    format1.timeZone = TimeZone.getTimeZone("GMT-0:00")
    // Text after the seconds is ignored; a string that fails to parse at the start gives
    // null.
    return format1.parse(this, ParsePosition(0))
}
