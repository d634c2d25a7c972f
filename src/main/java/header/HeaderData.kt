package header

import com.dorvano.locals.uimodule.components.searchview.SearchView
import searchview.SearchViewData

/**
 * A search bar shown as a header: tapping it runs clickListener (the edit screen opens the search
 * sheet from it) instead of taking text.
 */
data class HeaderData(
    val title: String? = null,
    val hint: String? = null,
    val clickListener: (() -> Unit)? = null,
    val isSearchButtonEnable: Boolean = true
)

/**
 * Shows the header's title and hint with the field locked, so a tap reaches the overlay and runs
 * clickListener.
 */
fun SearchView.setData(data: HeaderData) {
    setData(SearchViewData(hint = data.hint, title = data.title, isEnabled = false))
    data.clickListener?.let { setOnSearchViewClickListener(it) }
}
