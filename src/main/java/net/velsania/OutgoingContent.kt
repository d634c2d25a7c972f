/*
 * Models an outgoing body as one of four sealed kinds: no body, a readable channel, a writer that
 * fills a channel, or a ready byte array. Content type, length and extra headers default to null,
 * null and empty unless a subclass overrides them.
 */
package net.velsania

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.http.Headers

sealed class OutgoingContent {

    open val contentType: io.ktor.http.ContentType?
        get() = null

    open val contentLength: Long?
        get() = null

    open val properties: Headers
        get() = Headers.Empty

    abstract class NoContent : OutgoingContent()

    abstract class ReadChannelContent : OutgoingContent() {

        abstract val channel: ByteReadChannel
    }

    abstract class WriteChannelContent : OutgoingContent() {

        abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    abstract class ByteArrayContent : OutgoingContent() {

        abstract val bytes: ByteArray
    }
}
