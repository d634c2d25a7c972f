/*
 * Reads server timestamps through parseServerDate and turns them into display text or elapsed
 * seconds; unparseable input gives an empty string or 0 instead of an error.
 */
package app.extensions

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * With withSeconds true the pattern is "dd/MM/yyyy  HH:mm:ss"; the formatter uses the device time
 * zone, so the GMT instant is shown in local time.
 */
fun String.formatDateString(withSeconds:Boolean = true):String {
    val pattern = StringBuilder("dd/MM/yyyy  HH:mm").run {
        if (withSeconds) {
            append(":ss")
        }
        toString()
    }
    val formatter = java.text.SimpleDateFormat(pattern, Locale.getDefault())

    return this.parseServerDate()?.let { formatter.format(it) } ?: ""
}

fun String.secondsSince(): Long{
    return this.parseServerDate()?.let {
        val currentTime = java.lang.System.currentTimeMillis();
        // Negative when the timestamp lies in the future.
        return TimeUnit.MILLISECONDS.toSeconds(currentTime - it.time)
    } ?: return 0
}

fun String.secondsBetween(endTimeStr: String?): Long {
    val startTime = this.parseServerDate()
    val endTime = endTimeStr?.parseServerDate()
    return if (startTime != null && endTime != null) {
        TimeUnit.MILLISECONDS.toSeconds(endTime.time - startTime.time)
    } else {
        // Also 0 when endTimeStr is null; a start later than the end gives a negative count.
        0
    }
}
