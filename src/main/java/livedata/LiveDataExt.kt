package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.event2.Event

/**
 * Observes one-shot events: the observer gets each event's content once, and nothing for a null
 * value or an event already handled.
 */
fun <T : Any> LiveData<Event<T>>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { event -> event?.contentIfNotHandled?.let(observer) }
}
