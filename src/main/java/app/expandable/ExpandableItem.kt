/*
 * An item with an optional id and a mutable expanded flag.
 */
package app.expandable

interface ExpandableItem {
    val id: String?
    var isExpanded: Boolean
}
