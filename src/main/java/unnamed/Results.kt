package unnamed

/** kotlin's throwOnFailure. */
object Results {
    @JvmStatic
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
