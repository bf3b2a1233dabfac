/*
 * Holds one static int, DEFAULT, which is always 0.
 */
package unnamed

/** A static int that CardNavigationHandler tag 13 reads and drops (the write it fed is gone); which constant it was is unknown. */
object IntConstants {
    @JvmField val DEFAULT: Int = 0
}
