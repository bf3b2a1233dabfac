package unnamed

/** kotlin.collections' Map.getValue(key), called with the key first. */
object ml1 {
    @JvmStatic
    fun <K, V> W(key: K, map: Map<K, V>): V = map.getValue(key)
}
