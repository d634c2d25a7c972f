package net.velsania

import wg.s_2

class TextContent(
    private val text: String,
    override val contentType: wg.a_2,
    private val content: s_2? = null,
) : OutgoingContent.ByteArrayContent() {

    // Encoded with the content type's charset, falling back to the default one
    override val bytes: ByteArray = fh.a_2.g((wg.c_2.a(contentType) ?: ui.a_2.b).newEncoder(), text, 0, text.length)

    override val contentLength: Long
        get() = bytes.size.toLong()

    /**
     * Shows at most the first 30 characters so long bodies do not flood logs.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
