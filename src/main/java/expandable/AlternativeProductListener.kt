package expandable

import app.expandable.ClickableItem
import app.expandable.PritaNixListener

/**
 * Receives the tapped alternative products; a tap on a list row (handleListEvent) arrives here.
 */
interface AlternativeProductListener : PritaNixListener {
    fun onItemClicked(item: ClickableItem)

    override fun handleListEvent(data: ClickableItem?) {
        data?.let { onItemClicked(it) }
    }
}
