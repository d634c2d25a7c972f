/*
 * Describes a button's title plus an optional colour and click handler, where null leaves that
 * part unset.
 */
package ui.button

import android.view.View

data class ContainerButtonData(
    val title: String,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val onClickListener: View.OnClickListener? = null
)
