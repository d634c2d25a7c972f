/*
 * Formats a second count as hours, minutes and seconds text, using "-" for zero.
 */
package app.extensions

fun formatDuration(seconds: Long): String {
    if (seconds == 0L) {
        return "-"
    }
    var result = ""
    // Hours are not wrapped, so 3725 gives "1 sa 2 dk 5 sn" (3725/60 = 62, 62 % 60 = 2).
    if (seconds >= 3600) {
        val hours = seconds / 3600
        result += " $hours sa"
    }
    if (seconds >= 60) {
        val minutes = seconds / 60
        result += " ${minutes % 60} dk"
    }
    return "$result ${seconds % 60} sn".trim()
}
