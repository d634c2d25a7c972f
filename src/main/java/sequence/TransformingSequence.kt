/*
 * Applies transformer to each element only when next reads it. Each iterator() call opens a new
 * source iterator.
 */
package sequence

internal class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R>
{
    override fun iterator() = object : Iterator<R>
    {
        private val sourceIterator = sequence.iterator()

        override fun hasNext() = sourceIterator.hasNext()

        override fun next() = transformer(sourceIterator.next())
    }
}
