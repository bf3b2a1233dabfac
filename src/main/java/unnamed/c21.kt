package unnamed

import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate

/** R8-merged holder; here Coil's member. */
object c21 {
    /** Coil's default model equality for AsyncImage. */
    @JvmField
    val d: EqualityDelegate = DefaultModelEqualityDelegate
}
