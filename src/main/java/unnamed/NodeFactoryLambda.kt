/*
 * Wraps a node factory in a no-argument function that returns whatever the factory makes.
 */
package unnamed

/**
 * The node factory that the inlined ComposeNode hands to Composer.createNode: `{ factory() }`
 * (lambda id 0).
 */
class NodeFactoryLambda(private val id: Int, private val factory: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = factory()
}
