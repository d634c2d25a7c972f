package app.expandable

/**
 * A list row that hands itself to the screen's item-click listener when tapped.
 */
interface ClickableItem
