/*
 * Leaves reset and recycle as no-ops, so subclasses supply only borrow.
 */
package lordalio

abstract class SimplePool<T : Any> : Pool<T> {

    override fun reset() {

    }

    override fun recycle(instance: T) {

    }


}
