package app.extensions

import org.greenrobot.eventbus.EventBus

/**
 * register is called only when isRegistered returns false for this subscriber, and unregister only when it returns true.
 */
fun EventBus.registerIfAbsent(subscriber: Any) {
    if (!isRegistered(subscriber)) {
        register(subscriber)
    }
}

fun EventBus.unregisterIfPresent(subscriber: Any) {
    if (isRegistered(subscriber)) {
        unregister(subscriber)
    }
}
