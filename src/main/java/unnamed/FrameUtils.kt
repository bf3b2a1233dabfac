package unnamed

import androidx.compose.ui.geometry.Offset

internal object FrameUtils {
    val pool = FramePool(2)
    val timer = FrameTimer()
    val ticker = FrameTicker(1)
    val gate = FrameGate()

    /**
     * FrameWait fills the holder during the run, so its time can be resolved only after runWith
     * returns.
     */
    suspend fun awaitFrameTime(source: FrameSource, timeNanos: Long): Offset {
        val holder = FrameHolder()
        source.runWith(
            FramePriority.Default,
            FrameWait(source, timeNanos, holder)
        )
        return Offset(source.resolveTime(holder.time))
    }

    /**
     * This only wraps the four arguments in a new element.
     */
    fun createFlow(state: FlowState, config: FlowConfig, enabled: Boolean, reversed: Boolean): FlowModifier {
        return FlowModifierElement(state, config, enabled, reversed)
    }
}
