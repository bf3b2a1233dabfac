/*
 * Gives Java code a static field that holds Kotlin's internal lazy marker object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** kotlin's UNINITIALIZED_VALUE, the marker of a lazy value not computed yet. */
object UninitializedMarker {
    @JvmField
    val UNINITIALIZED: Any = UNINITIALIZED_VALUE
}
