/*
 * Lazily skips the first count elements of a sequence. Chained drop calls merge into a single
 * wrapper whenever the sum fits in an Int.
 */
package sequence

internal class DropSequence<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>, DroppableSequence<T>
{
    init
    {
        require(count >= 0) {"count must be non-negative, but was $count."}
    }

    // A negative sum means the counts overflowed, so nest instead of merging them.
    override fun drop(n: Int) = with (count + n) {
        // For example, count 5 followed by drop(3) gives one wrapper over the source with count 8.
        // With count Int.MAX_VALUE, drop(1) instead wraps this sequence.
        if (this < 0) DropSequence(this@DropSequence, n) else DropSequence(sequence, count + n)
    }

    override fun iterator() = object : Iterator<T>
    {
        private val sourceIterator = sequence.iterator()
        private var remaining = count

        // Each new iterator skips on its first hasNext or next call. The loop stops at the
        // source's end, so a source shorter than count yields nothing.
        private fun skipElements()
        {
            while (remaining > 0 && sourceIterator.hasNext())
            {
                sourceIterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean
        {
            skipElements()
            return sourceIterator.hasNext()
        }

        override fun next(): T
        {
            skipElements()
            return sourceIterator.next()
        }
    }
}
