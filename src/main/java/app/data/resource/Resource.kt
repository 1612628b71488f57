package app.data.resource

/**
 * The state of a request as the screens observe it: Loading, Success with its data, or Error with
 * its cause. Success's data may be replaced by a collector before it is handed on.
 */
sealed class Resource<out T> {
    open val data: T? get() = null

    class Loading<out T> : Resource<T>()

    class Success<out T>(override var data: @UnsafeVariance T) : Resource<T>()

    class Error<out T>(val throwable: Throwable) : Resource<T>()
}
