package app.expandable

/** An item of an expandable list that the list hands on to its listener when tapped. */
interface ClickableItem
