package unnamed

object Coroutines {
    /** Kotlin's closeFinally (what `use {}` runs): a failure to close is added to [cause] as suppressed. */
    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }
}
