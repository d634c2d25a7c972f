/*
 * Shows a BottomSheetModel through BottomSheetDialogCreator in a Robolectric activity, then reads
 * the shown dialog's views and taps its positive button.
 */
package com.dorvano.locals.uimodule.dialog

import android.view.View
import android.widget.TextView
import bottomsheetmodel.BottomSheetModel
import com.dorvano.locals.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.callaction.CallActionView
import x9.BottomSheetViewFactory

/** The sheet shows its model and hands the model's key to the positive callback, then closes. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetDialogCreatorTest {

    @Test
    fun positiveClickHandsBackKeyAndDismisses() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val creator = BottomSheetDialogCreator(activity, BottomSheetViewFactory(CallActionView(activity)))
        val keys = mutableListOf<String>()

        creator.show(
            BottomSheetModel(key = "masked-call", title = "Title", message = "<b>Body</b>",
                positiveButton = BottomSheetModel.Button("OK")),
            onPositiveClick = { keys += it }
        )
        // getLatestDialog is the dialog most recently shown, which here is the one show just
        // opened.
        val dialog = ShadowDialog.getLatestDialog()
        // The message is given as HTML, so the bold tags are read as markup and only Body is left
        // in the text.
        assertEquals("Body", dialog.findViewById<TextView>(R.id.textMessage).text.toString())
        // The model has no negative button, so its view is hidden; the actions row is hidden as
        // well.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.buttonNegative).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.linearActionsRoot).visibility)

        dialog.findViewById<View>(R.id.buttonPositive).performClick()
        // The callback gets the model's key, once.
        assertEquals(listOf("masked-call"), keys)
        assertFalse(dialog.isShowing)
    }
}
