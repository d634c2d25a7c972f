package app.event2

/**
 * Wraps a value meant to be consumed once, such as a one-shot UI event.
 */
class Event<out T : Any?>(private val content: T) {

    init {
        // Null content is rejected, so a null from contentIfNotHandled always means it was already
        // handled.
        require(content != null) { "null values in Event are not allowed." }
    }

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() = when (hasBeenHandled) {
            true -> null
            else -> {
                hasBeenHandled = true
                content
            }
        }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
