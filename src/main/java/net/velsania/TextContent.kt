/*
 * Wraps a string as byte-array content and encodes it once at construction, so the bytes and the
 * length always agree.
 */
package net.velsania

import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.utils.io.charsets.encodeToByteArray

class TextContent(
    private val text: String,
    override val contentType: io.ktor.http.ContentType,
    private val content: HttpStatusCode? = null,
) : OutgoingContent.ByteArrayContent() {

    // Encoded with the content type's charset, falling back to the default one
    override val bytes: ByteArray = (contentType.charset() ?: Charsets.UTF_8).newEncoder().encodeToByteArray(text, 0, text.length)

    /**
     * Derived from the encoded bytes, so multi-byte characters count by their encoded size rather
     * than by string length.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()

    /**
     * Only the first 30 characters of the text are shown.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
