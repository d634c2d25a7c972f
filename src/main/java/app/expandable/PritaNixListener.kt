package app.expandable

/** Receives the tapped items of the order list (OrderListFragment). */
interface PritaNixListener {
    fun handleListEvent(data: ClickableItem?)
}
