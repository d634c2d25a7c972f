package app.io

import app.io.checks.checkReadBounds

public fun Input.readTo(
    destination: IoBuffer,
    offset: Int = 0,
    min: Int = 1,
    max: Int = Int.MAX_VALUE
): Int {
    // Bounds are validated before any bytes move.
    checkReadBounds(destination, offset, min, max)

    // Never read past the free space left in the destination
    val copied = readAvailable(destination.buffer(), destination.writePosition(), offset, min, max.coerceAtMost(destination.limit() - destination.writePosition())).toInt()
    // Commit the copied count so those bytes become readable content of destination.
    destination.commitWritten(copied)
    return copied
}
