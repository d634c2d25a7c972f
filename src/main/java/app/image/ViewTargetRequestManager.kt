/*
 * Tracks the load bound to one view: the current request id and job, a delegate, result metadata
 * and bitmaps kept by tag. As an attach-state listener, it ignores the first attach after
 * setDelegate. Each later attach marks a restart and calls e on the delegate. While that restart
 * flag is set, an attachJob made on the main thread keeps the previous request id. A detach calls
 * c on the delegate and makes the next attach count as reuse.
 */
package app.image

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.collection.SimpleArrayMap
import app.request.ImageResult
import app.util.isMainThread
import coil.memory.ViewTargetRequestDelegate
import kotlinx.coroutines.Job
import java.util.UUID

class ViewTargetRequestManager : View.OnAttachStateChangeListener{

    private var delegate: ViewTargetRequestDelegate? = null

    private val bitmapCache = SimpleArrayMap<Any, Bitmap>()

    @Volatile
    private var requestId: UUID? = null

    @Volatile
    private var job: Job? = null

    @Volatile
    private var listener: ImageResult.Metadata? = null

    // region Lifecycle hooks.

    private var restarting = false
    private var firstAttach = true
    @Volatile
    private var restartJob: Job? = null

    /**
     * Reuses the current id only when one exists, a restart is underway and the call runs on the
     * main thread. In every other case it returns a fresh random UUID.
     */
    private fun newRequestId(): UUID {
        val _requestId = requestId
        return if (_requestId != null && restarting && isMainThread()) {
            _requestId
        } else {
            UUID.randomUUID()
        }
    }

    @WorkerThread
    fun attachJob(job: Job): UUID {
        val requestId = newRequestId()
        this.requestId = requestId
        this.job = job
        return requestId
    }

    @WorkerThread
    fun setListener(metadata: ImageResult.Metadata?) {
        listener = metadata
    }

    /**
     * A null bitmap removes the entry for the tag instead of storing it.
     */
    @MainThread
    fun replaceBitmap(tag: Any, toBitmap: Bitmap?) = when {
        toBitmap != null -> bitmapCache.put(tag, toBitmap)
        else -> bitmapCache.remove(tag)
    }

    @MainThread
    fun setDelegate(requestDelegate: ViewTargetRequestDelegate?) {
        // When a restart is pending, setDelegate consumes the flag and leaves restartJob running.
        // Otherwise restartJob is cancelled and dropped.
        if (restarting) {
            restarting = false
        } else {
            // Cancel the restart job.
            restartJob?.cancel()
            restartJob = null
        }
        // The outgoing delegate gets c before the new one takes its place.
        delegate?.c()
        delegate = requestDelegate
        // Re-arms the flag so the attach that follows is ignored rather than treated as reuse.
        firstAttach = true
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        if (firstAttach) {
            // The first attach event happens as soon as we set the delegate.
            firstAttach = false
        } else {
            // The second and any subsequent attach events will be treated as view reuse and
            // restart the request.
            delegate?.let {
                restarting = true
                it.e()
            }
        }
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        // After any detach, the next attach counts as reuse and restarts the request.
        firstAttach = false
        delegate?.c()
    }
}
