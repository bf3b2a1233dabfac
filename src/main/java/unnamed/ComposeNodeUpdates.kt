/*
 * Calls hz0.x with the hash and setter on composer, then hz0.F with the reconcile block on
 * composer2. The hash is set before the reconcile step runs.
 */
package unnamed

/** An outline that R8 made of two Compose runtime node updates that the inlined layouts run one after the other. */
object ComposeNodeUpdates {
    // Compose runtime: the composite key hash of a new layout node, then the reconcile step.
    @JvmStatic fun <T> setHashAndReconcile(hash: Int, composer: px, setHash: T.(Int) -> Unit, composer2: px, reconcile: T.() -> Unit) {
        hz0.x(composer, hash, setHash)
        hz0.F(composer2, reconcile)
    }
}
