package unnamed

/** Merged holder: kotlin's closeFinally (issue 3's member; foundation's `F` is another issue's). */
object vj3 {
    @JvmStatic
    fun i(closeable: AutoCloseable?, cause: Throwable?) = Coroutines.closeQuietly(closeable, cause)
}
