package unnamed

/** kotlin.collections.EmptyList. */
object ze0 {
    @JvmField
    val i: List<Nothing> = emptyList()
}
