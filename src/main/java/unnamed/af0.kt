package unnamed

/** kotlin.collections.EmptyMap. */
object af0 {
    @JvmField
    val i: Map<Any?, Nothing> = emptyMap()
}
