/*
 * Holds a popup button's label, which is null unless set.
 */
package app.popup

data class PopupButton(
    var text: String? = null,
)
