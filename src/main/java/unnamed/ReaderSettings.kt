/*
 * Holds one volatile flag, so a write on one thread shows on others.
 */
package unnamed

/** The reader's choices that last while the app runs, from one card to the next: whether it is fullscreen. */
class ReaderSettings {
    @JvmField @Volatile var fullscreen = false
}
