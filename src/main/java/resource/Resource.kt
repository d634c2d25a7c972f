package resource

/**
 * The outcome of a Firebase task: Success with its data, or Error with the failure.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: Exception?) : Resource<Nothing>()
}
