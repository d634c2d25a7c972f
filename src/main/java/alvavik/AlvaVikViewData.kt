/*
 * Holds a description, a mutable checked flag and an optional change callback.
 */
package alvavik

data class AlvaVikViewData(
    val desc: String,
    var isChecked: Boolean = false,
    val onCheckChanged: ((Boolean) -> Unit)? = null
)
