/*
 * Pools fixed-size direct ByteBuffers; recycle checks their size and directness, and each reused
 * buffer is cleared and set to big-endian.
 */
package lordalio

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Simplest DefaultPool implementation
 */
class DirectByteBufferPool constructor(
    capacity: Int,
    private val size: Int
) : DefaultPool<ByteBuffer>(capacity) {

    override fun produceInstance(): ByteBuffer = ByteBuffer.allocateDirect(size)

    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == size)
        check(instance.isDirect)
    }

    /**
     * Restoring big-endian order undoes any byte order the previous borrower set.
     */
    override fun clearInstance(instance: ByteBuffer): ByteBuffer = instance.apply {
        clear()
        order(ByteOrder.BIG_ENDIAN)
    }
}
