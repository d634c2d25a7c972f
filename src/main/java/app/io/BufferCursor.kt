/*
 * Caches a ChunkBuffer's backing ByteBuffer and readable range; headOffset is offset minus
 * readable bytes, so 100 with range 10 to 30 gives 80.
 */
package app.io

import io.ktor.utils.io.core.internal.ChunkBuffer
import java.nio.ByteBuffer

class BufferCursor(var head: ChunkBuffer, offset: Long) {

    var buffer: ByteBuffer = head.memory.buffer
    var start: Int = head.readPosition
    var end: Int = head.writePosition
    var headOffset: Long = offset - (end - start)
}
