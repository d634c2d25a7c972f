package result

/**
 * The outcome of a data call: Success with its data (also read as value), Failure with an
 * ApiError, or Loading while nothing has come back yet.
 */
sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>() {
        val value: T get() = data
    }

    data class Failure(val error: ApiError) : Result2<Nothing>()

    object Loading : Result2<Nothing>()
}
