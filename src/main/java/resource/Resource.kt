package resource

/**
 * The outcome of a Firebase task: Success with its data, or Error with the failure.
 */
sealed class Resource<out T>(val data: T? = null) {
    class Success<out T>(data: T) : Resource<T>(data)
    data class Error(val exception: Exception?) : Resource<Nothing>()

    fun isSuccess(): Boolean = this is Success

    /** Hands this outcome to block, as SplashViewModel reads each result. */
    fun observe(block: (Resource<T>) -> Unit) = block(this)
}
