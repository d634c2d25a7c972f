/*
 * Builds the main-thread coroutine dispatcher once, at load time, from a Handler on the main
 * Looper. createHandler prefers an asynchronous Handler, whose messages are not held by
 * synchronization barriers. It reaches that Handler through reflection: the static createAsync
 * factory on API 28 and later, and a hidden three-argument constructor before that. Any failure
 * while building leaves mainDispatcher null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@JvmField
val mainDispatcher: HandlerDispatcher? = try {
    (
        createHandler(
            Looper.getMainLooper(),
            true
        )
    ).asCoroutineDispatcher()
} catch (e: Throwable) {
    // Callers must treat null as no main dispatcher being available.
    null
}

// Builds an async handler through reflection, falling back to a plain handler.
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    if (Build.VERSION.SDK_INT >= 28) {
        // Reflection errors here are not caught locally; they reach the mainDispatcher
        // initializer, which turns them into null.
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return createAsync(null, looper) as Handler
    } else {
        try {
            val constructor =
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            return constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
    }
}

@Volatile
private var choreographer: Choreographer? = null
