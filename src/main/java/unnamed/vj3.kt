package unnamed

object vj3 {
    /** Kotlin's closeFinally, as [Coroutines.closeQuietly]. */
    @JvmStatic
    fun i(closeable: AutoCloseable?, cause: Throwable?) = Coroutines.closeQuietly(closeable, cause)
}
