package checkmodel

/**
 * A CheckButton's state and texts; checkAction receives the new checked value on each tap.
 */
data class CheckButtonData(
    val isChecked: Boolean = false,
    val checkedText: String? = null,
    val uncheckedText: String? = null,
    val isEnabled: Boolean = true,
    val checkAction: ((Boolean) -> Unit)? = null
)
