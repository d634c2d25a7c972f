/*
 * Checks CountButton under Robolectric by clicking its increase and decrease views, then reading
 * back the count, the values passed to onIncreasedClicked, the increase view's enabled state, the
 * count text and the decrease view's visibility.
 */
package com.dorvano.locals.uimodule.components.buttons.countbutton

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.countbutton.CountButtonData
import com.dorvano.locals.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product count of an order stops at its cap and hides its decrease side at zero. */
@RunWith(RobolectricTestRunner::class)
class CountButtonTest {

    @Test
    fun countStopsAtItsBounds() {
        val button = CountButton(RuntimeEnvironment.getApplication(), null)
        val reported = mutableListOf<Int>()
        button.setButtonData(CountButtonData(maxCount = 2, initialCount = 1,
            onIncreasedClicked = { count, _ -> reported += count }))
        val increase = button.findViewById<View>(R.id.increaseButton)

        increase.performClick()
        increase.performClick()
        assertEquals(2, button.getCurrentCount())
        // Both clicks report 2: the first moves the count from 1 to 2, and the second, at
        // maxCount, calls the callback again with the count still 2.
        assertEquals(listOf(2, 2), reported)
        assertFalse(increase.isEnabled)
        assertEquals("2", button.findViewById<TextView>(R.id.countText).text.toString())

        button.findViewById<View>(R.id.decreaseButton).performClick()
        button.findViewById<View>(R.id.decreaseButton).performClick()
        // Two decreases go 2, 1, 0.
        assertEquals(0, button.getCurrentCount())
        assertEquals(View.GONE, button.findViewById<View>(R.id.decreaseButton).visibility)
    }
}
