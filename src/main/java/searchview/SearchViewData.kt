package searchview

/**
 * A SearchView's hint and title, its listeners and its loading/enabled state.
 */
data class SearchViewData(
    val hint: String? = null,
    val title: String? = null,
    val onClearClick: (() -> Unit)? = null,
    val onTextChanged: ((String) -> Unit)? = null,
    val onLoadingClick: (() -> Unit)? = null,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true
)
