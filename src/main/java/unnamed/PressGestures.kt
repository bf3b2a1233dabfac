/*
 * Provides the tap detector's do-nothing press handler and the launcher for press-state work that
 * must follow the gesture's reset.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Compose foundation's private parts of TapGestureDetector.kt.

/** NoPressGesture: the default press handler, which the detector knows by identity and never launches. */
val NoPressHandler: suspend PressGestureScope.(Offset) -> Unit = {}

/** launchAwaitingReset: launches a press-state call that first waits for the gesture's reset to end. */
fun CoroutineScope.launchAfterReset(resetJob: Job, block: suspend CoroutineScope.() -> Unit): Job {
    // With the immediate-dispatch flag on, the body starts in the caller without dispatch,
    // suspends in resetJob.join until the reset job finishes, then runs block. With the flag off,
    // the body is dispatched as usual and runs block without joining.
    val immediate = ComposeFoundationFlags.isDetectTapGesturesImmediateCoroutineDispatchEnabled
    return launch(start = if (immediate) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT) {
        if (immediate) resetJob.join()
        block()
    }
}
