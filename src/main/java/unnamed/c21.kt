/*
 * Holds a null-aware equality check, which uses equals and counts two nulls as equal, and Coil's
 * default model equality delegate.
 */
package unnamed

import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate

/** Merged holder: Intrinsics.areEqual and Coil's default model equality. */
object c21 {
    @JvmStatic
    fun i(first: Any?, second: Any?): Boolean = first == second

    /** Coil's default model equality for AsyncImage. */
    @JvmField
    val d: EqualityDelegate = DefaultModelEqualityDelegate
}
