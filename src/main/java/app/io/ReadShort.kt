package app.io

import app.io.internal.completeReadHead
import app.io.internal.prepareReadHead

public fun Input.readShort(): Short {
    // Fast path: read straight from the current head when it holds enough bytes
    return if (this is AbstractInput) {
        if (headEnd() - headPosition() > 2) {
            val position = headPosition()
            // Advance before reading; getShort uses the saved absolute position, so the value is
            // unaffected.
            setHeadPosition(position + 2)
            headBuffer().getShort(position)
        } else {
            readShortSlow()
        }
    } else {
        readShortSlow()
    }
}

private fun Input.readShortSlow(): Short {
    val head = prepareReadHead(2)
        ?: prematureEndOfStream(2)
    val v = readShortFrom(head)
    completeReadHead(head)
    return v
}
