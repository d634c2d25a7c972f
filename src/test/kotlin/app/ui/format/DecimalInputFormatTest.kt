/*
 * Checks the decimal input helpers on a real EditText under Robolectric. setupDecimalField shows a
 * value in grouped form and filters what is typed. parseTextValue reads the field back as a
 * Double. formatCurrency formats a number by locale, with or without its symbol.
 */
package app.ui.format

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The price and weight fields of the order screens: comma decimals, dot grouping, stray characters dropped. */
@RunWith(RobolectricTestRunner::class)
class DecimalInputFormatTest {

    /**
     * Each test gets a fresh field, so no filter or text carries over between tests.
     */
    private fun field() = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun goodValueIsShownAndReadBack() {
        val text = field()
        setupDecimalField(text, 1234.5)
        // 1234.5 shows with a dot grouping the thousands and a comma before two decimals. It
        // parses back to exactly the same double.
        assertEquals("1.234,50", text.text.toString())
        assertEquals(1234.5, parseTextValue(text)!!, 0.0)
    }

    @Test
    fun malformedInputLosesItsStrayCharacters() {
        val text = field()
        setupDecimalField(text)
        text.setText("12a,5b")
        // Setting the text runs the field's formatting, so the letters are gone before the read.
        // 12,5 then parses as 12.5.
        assertEquals("12,5", text.text.toString())
        assertEquals(12.5, parseTextValue(text)!!, 0.0)
        // The trailing unit text is ignored and the comma is read as the decimal point.
        assertEquals(7.25, parseTurkishNumber("7,25 kg")!!, 0.0)
    }

    @Test
    fun currencyIsFormattedWithOrWithoutItsSymbol() {
        assertEquals("1,234.50", formatCurrency(1234.5, Locale.US))
        // Locale.US groups with a comma and uses a dot for decimals. includeCurrencySymbol puts
        // the dollar sign in front.
        assertEquals("$1,234.50", formatCurrency(1234.5, Locale.US, includeCurrencySymbol = true))
    }
}
