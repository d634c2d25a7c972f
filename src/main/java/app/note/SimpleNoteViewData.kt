/*
 * Title and body text for a simple note view, both optional.
 */
package app.note

data class SimpleNoteViewData(
    val title: String? = null,
    val content: String? = null,
)
