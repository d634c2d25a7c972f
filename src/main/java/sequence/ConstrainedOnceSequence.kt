/*
 * Lets a sequence be iterated only once. getAndSet atomically hands the source to the first
 * iterator call, even across threads, and every later call throws.
 */
package sequence

import java.util.concurrent.atomic.AtomicReference

internal class ConstrainedOnceSequence<T>(sequence: Sequence<T>) : Sequence<T>
{
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator() = sequenceRef.getAndSet(null)?.iterator()
            ?: throw IllegalStateException("This sequence can be consumed only once.")
}
