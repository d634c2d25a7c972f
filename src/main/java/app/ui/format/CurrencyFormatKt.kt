/*
 * Formats an amount as currency for the given locale, optionally blanking the symbol, with a plain
 * two-decimal fallback when formatting throws.
 */
package app.ui.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun formatCurrency(
        amount: Double,
        locale: Locale,
        includeCurrencySymbol: Boolean = false
): String {
    return try {
        val currencyFormat = NumberFormat.getCurrencyInstance(locale) as DecimalFormat

        if (!includeCurrencySymbol) {
            val symbols = currencyFormat.decimalFormatSymbols
            // Blanking the symbol can leave its spacing behind, which the trim on the result
            // removes.
            symbols.currencySymbol = ""
            currencyFormat.decimalFormatSymbols = symbols
        }

        currencyFormat.format(amount).trim()
    } catch (e: Exception) {
        // Fallback: just format the number
        String.format("%.2f", amount).trim()
    }
}
