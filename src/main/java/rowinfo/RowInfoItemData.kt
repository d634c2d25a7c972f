package rowinfo

import android.text.TextWatcher

/**
 * One labelled row with a value field; the field takes input only while isEditable.
 */
data class RowInfoItemData(
    val labelOneText: String?,
    val labelTwoText: String? = null,
    val valueText: String? = null,
    val isEditable: Boolean = false,
    val isDividerVisible: Boolean = true,
    val inputType: Int? = null,
    val textWatcher: TextWatcher? = null
)
