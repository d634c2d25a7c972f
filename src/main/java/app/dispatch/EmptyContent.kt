/*
 * Singleton request body with no content and a declared length of zero.
 */
package app.dispatch

import net.velsania.OutgoingContent

internal object EmptyContent : OutgoingContent.NoContent() {
    override val contentLength: Long = 0L

    override fun toString(): String = "EmptyContent"
}
