/*
 * Describes a popup's content and options: icons, texts, edit-text settings, checkbox labels and
 * states, and buttons. It is shown full screen or with a bottom sheet layout.
 */
package app.popup

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

data class Popup(
    val id: String? = null,
    @DrawableRes val iconId: Int = -1,
    val isFullScreen: Boolean = true,
    @DrawableRes val bigIconId: Int = -1,
    val bigIconUrl: String? = null,
    var iconUrl: String? = null,
    var imageUrl: String? = null,
    var message: String? = null,
    var title: String? = null,
    var spannableTitle: String? = null,
    var isEditTextRequired: Boolean = false,
    var isEditText: Boolean = false,
    var errorCode: Int?,
    var doNotKnockStatus: Boolean = false,
    var dropOffEnabled: Boolean = false,
    var dropOffStatus: Boolean = false,
    var isBottomSheet: Boolean = false,
    @LayoutRes var bottomSheetLayout: Int = -1,
    var editTextHint: String? = null,
    var doNotKnockCheckBoxText: String? = null,
    var dropOffCheckBoxText: String? = null,

    var positiveButton: PopupButton? = null,
    var negativeButton: PopupButton? = null,
)
