/*
 * Reading value makes the ScaleFactor companion load once, when this object initialises.
 */
package unnamed

import androidx.compose.ui.layout.ScaleFactor

object ScaleFactorCompanion {
    // Compose UI: the ScaleFactor companion that ContentScale.Inside touches when it runs (its value is not used).
    @JvmField val value: Int = ScaleFactor.Companion.hashCode()
}
