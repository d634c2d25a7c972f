/*
 * Copies exactly size readable bytes from an IoBuffer into a ByteBuffer, then discards them from
 * the source.
 */
package app.io

import app.memory.copyBytes
import java.nio.ByteBuffer

public fun IoBuffer.copyTo(dst: ByteBuffer, size: Int) {
    val src = buffer()
    val startOffset = readPosition()
    if (writePosition() - startOffset < size) {
        // Fails before touching either buffer if fewer than size bytes are readable.
        EOFException("buffer content", size).fail()
    }
    val oldLimit = dst.limit()
    try {
        // Limit the destination so exactly `size` bytes are copied
        dst.limit(dst.position() + size)
        copyBytes(src, dst, startOffset)
    } finally {
        // The limit is restored even if the copy throws, so the caller's destination keeps its
        // limit.
        dst.limit(oldLimit)
    }
    discardExact(size)
}
