package sequence

/** A sequence that can drop further items without wrapping itself again (DropSequence merges the counts). */
internal interface DroppableSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
