/*
 * A mutable integer holder whose state starts at 0.
 */
package unnamed

/**
 * A library internal or app class that could not be identified: CoroutineBlock's label 10 sets one to state 1 and
 * another to state 0, and nothing else of it is used.
 */
class Toggle {
    var state: Int = 0
}
