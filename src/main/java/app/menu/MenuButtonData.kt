/*
 * Describes one menu button, whose colour, icon and click handler may be null.
 */
package app.menu

import android.view.View

data class MenuButtonData(
    val text: String,
    val textColor: Int? = null,
    val iconDrawable: Int? = null,
    val onClickListener: View.OnClickListener? = null,
)
