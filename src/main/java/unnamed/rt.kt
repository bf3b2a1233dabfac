package unnamed

/** kotlin.collections' collectionSizeOrDefault. */
object rt {
    @JvmStatic
    fun A0(iterable: Iterable<*>, default: Int): Int = CollectionHelpers.collectionSizeOrDefault(iterable, default)
}
