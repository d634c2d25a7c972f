/*
 * Configures a countdown progress display; the default formatter prints the time as a plain
 * number, and init overwrites any progress passed in.
 */
package progress.data

import com.dorvano.locals.uimodule.components.customprogress.CustomProgress

data class CustomProgressData constructor(
    val title: String = "",
    var totalDurationInSecond: Long = 0,
    var initialDurationInSecond: Long = 0,
    val isCounterActive: Boolean = false,
    val isShowProgressBar: Boolean = true,
    var timeTextFormatter: CustomProgress.TextFormatter = object : CustomProgress.TextFormatter {
        override fun format(time: Long): String {
            return time.toString()
        }
    },
    var progress: Int = 0,
    val countDownInterval: Long = 1000L
) {

    init {
        // Progress is the initial duration as a percentage of the total, capped at 100.
        progress = if (initialDurationInSecond >= totalDurationInSecond) {
            100
        } else {
            (initialDurationInSecond * 100.0 / totalDurationInSecond).toInt()
        }
    }
}
