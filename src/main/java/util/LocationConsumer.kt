package util

/** Receives a location once it is known. */
fun interface LocationConsumer<T> {
    fun accept(value: T)
}
