/*
 * Parses decimal strings that use comma or dot separators into BigDecimal, and formats values with
 * two fraction digits.
 */
package app.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

// With both separators present, '.' groups thousands and ',' marks the decimals
fun String.parseLocalizedDecimal(): BigDecimal {
    return if (this.contains(".") && this.contains(",")) {
        BigDecimal(replace("[.]".toRegex(), "").replace("[,]".toRegex(), "."))
    } else if (this.contains(",")) {
        // A lone comma is the decimal mark, so "12,5" parses as 12.5.
        BigDecimal(replace("[,]".toRegex(), "."))
    } else {
        BigDecimal(this)
    }
}

fun String.formatLocalizedDecimal(): String {
    return parseLocalizedDecimal().formatDecimal()
}

fun BigDecimal.formatDecimal(): String {
    val df = DecimalFormat("#,##0.00")
    // With HALF_EVEN, 2.345 formats as 2.34 and 2.355 as 2.36.
    df.roundingMode = RoundingMode.HALF_EVEN
    return df.format(this)
}
