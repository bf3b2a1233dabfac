/*
 * Holds shared Compose gesture references and one FrameTimer, plus two helpers. awaitFrameTime
 * runs a default-priority scroll on a ScrollingLogic whose FrameWait fills a float, then turns
 * that float into an Offset. createFlow wraps Modifier.scrollable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.CanDragCalculation
import androidx.compose.foundation.gestures.DefaultScrollMotionDurationScale
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UnityDensity
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

internal object FrameUtils {
    /**
     * These shared references are created once, when the object is first accessed.
     */
    val pool = CanDragCalculation
    val timer = FrameTimer()
    val ticker = DefaultScrollMotionDurationScale
    val gate = UnityDensity

    /**
     * FrameWait fills the holder during the run, so its time can be resolved only after scroll
     * returns.
     */
    suspend fun awaitFrameTime(source: ScrollingLogic, timeNanos: Long): Offset {
        // A FloatRef lets FrameWait write its result from inside the scroll block; a plain local
        // could not be reassigned there.
        val holder = Ref.FloatRef()
        source.scroll(
            MutatePriority.Default,
            FrameWait(source, timeNanos, holder)
        )
        // The float is converted through source's own toOffset and rewrapped from its packed value
        // into a new Offset.
        return Offset(with(source) { holder.element.toOffset() }.packedValue)
    }

    /**
     * Arguments pass straight through in scrollable's order: state, orientation, enabled, then
     * reverse direction.
     */
    fun createFlow(state: ScrollableState, config: Orientation, enabled: Boolean, reversed: Boolean): Modifier {
        return Modifier.scrollable(state, config, enabled, reversed)
    }
}
