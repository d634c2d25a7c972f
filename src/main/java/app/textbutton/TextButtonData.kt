/*
 * Holds a button's label, with a text color and a click listener that both default to null.
 */
package app.textbutton

import android.view.View

data class TextButtonData(val text: String, val textColor: Int? = null, val onClickListener: View.OnClickListener? = null)
