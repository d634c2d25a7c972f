package app.event

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import logging2.Log2

/**
 * Each set value reaches observers once. The pending flag is shared, so with several observers
 * only the first to run receives the value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only warns. The observer is still registered.
        if (hasActiveObservers()) {
            Log2.warn("SingleLiveEvent :Multiple observers registered but only one will be notified of changes.")
        }

        // Only forward a value once per setValue call
        super.observe(owner) { playBackEvent ->
            if (pending.compareAndSet(true, false))
                observer.onChanged(playBackEvent)
        }
    }

    /**
     * used for setting value on background thread
     * @param value - the new value
     */
    override fun postValue(value: T) {
        // runs the code on the main thread
        Handler(Looper.getMainLooper()).post {
            // Assigning value goes through the overridden setValue on the main thread, so pending
            // is raised there too.
            this.value = value
        }
    }

    /**
     * Used for setting value on mainthread
     * @param value - the new value
     */
    @MainThread
    override fun setValue(value: T?) {
        // This must come before super.setValue, because observers that super notifies right away
        // clear the flag.
        pending.set(true)
        super.setValue(value)
    }

}
