package app.extensions

/**
 * q is called only when j returns false for this subscriber, and t only when it returns true.
 */
fun qj.c_2.registerIfAbsent(subscriber: Any) {
    if (!j(subscriber)) {
        q(subscriber)
    }
}

fun qj.c_2.unregisterIfPresent(subscriber: Any) {
    if (j(subscriber)) {
        t(subscriber)
    }
}
