package resource

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Waits for a Play services task and hands back its result as a Resource.
 */
suspend fun <T> Task<T>.toResource(): Resource<T> = suspendCancellableCoroutine { cont ->
    addOnCompleteListener { task ->
        cont.resume(if (task.isSuccessful) Resource.Success(task.result as T) else Resource.Error(task.exception))
    }
}
