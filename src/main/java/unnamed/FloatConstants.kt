/*
 * Holds a single static float that is always zero.
 */
package unnamed

/** A static float that CardNavigationHandler tag 22 reads and drops (the write it fed is gone); which constant it was is unknown. */
object FloatConstants {
    @JvmField val DEFAULT: Float = 0f
}
