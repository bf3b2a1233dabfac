package unnamed

object p62 {
    // Compose runtime: the composite key hash of a new layout node, then the reconcile step.
    @JvmStatic fun <T> r(hash: Int, composer: px, setHash: T.(Int) -> Unit, composer2: px, reconcile: T.() -> Unit) {
        hz0.x(composer, hash, setHash)
        hz0.F(composer2, reconcile)
    }
}
