package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment

@Suppress("ObjectPropertyName")
object ul {
    // Compose UI: alignments.
    @JvmField val l_2: Alignment = Alignment.TopStart
    @JvmField val m: Alignment = Alignment.TopCenter
    @JvmField val p: Alignment = Alignment.Center
    @JvmField val u: Alignment.Vertical = Alignment.Top
    @JvmField val v: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val w: Alignment.Horizontal = Alignment.Start

    // Compose runtime.
    @JvmField val Y: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}
