/*
 * Shares one pool of 4096-byte arrays that keeps at most 128 idle arrays for reuse.
 */
package lordalio

import io.ktor.utils.io.pool.DefaultPool
import io.ktor.utils.io.pool.ObjectPool

object ByteArrayPoolHolder {

    @JvmStatic
    val POOL: ObjectPool<ByteArray> = object : DefaultPool<ByteArray>(128) {
        override fun produceInstance(): ByteArray {
            return ByteArray(4096)
        }
    }
}
