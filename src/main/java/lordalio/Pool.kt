/*
 * Defines borrow and recycle for pooled instances; close simply calls reset.
 */
package lordalio

import java.io.Closeable

interface Pool<T : Any> : Closeable {

    fun reset()

    fun recycle(instance: T)

    fun borrow(): T

    override fun close() = reset()
}
