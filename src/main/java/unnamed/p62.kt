package unnamed

/** A holder that R8 merged from several libraries. */
object p62 {
    @JvmStatic
    fun h(first: Int, second: Int, prefix: String, infix: String): String = prefix + first + infix + second

    // Compose runtime: the composite key hash of a new layout node, then the reconcile step.
    @JvmStatic fun <T> r(hash: Int, composer: px, setHash: T.(Int) -> Unit, composer2: px, reconcile: T.() -> Unit) {
        hz0.x(composer, hash, setHash)
        hz0.F(composer2, reconcile)
    }
}
