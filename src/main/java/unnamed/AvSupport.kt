/*
 * Lets code outside Compose start the two bounds-update loops of the wrapped composition view.
 * Each loop runs in a suspend lambda that is started directly on the caller's continuation,
 * without a dispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The owner of a composition (Compose UI's AndroidComposeView, the view that a ComposeView holds),
 * whose bounds-update loops WrappedComposition keeps running for as long as it is composed:
 * runPrimary is the accessibility loop, runSecondary the content-capture loop. Each returns the
 * suspension marker while its loop runs.
 */
class AvSupport(val view: View) {
    companion object {
        /**
         * The cast throws ClassCastException if the wrapped view is not an AndroidComposeView.
         * completion is used as a Unit continuation without a check and resumes when the loop
         * ends.
         */
        @JvmStatic fun runPrimary(owner: AvSupport, completion: Continuation<*>): Any? =
            suspend { (owner.view as AndroidComposeView).boundsUpdatesAccessibilityEventLoop() }
                .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

        @JvmStatic fun runSecondary(owner: AvSupport, completion: Continuation<*>): Any? =
            suspend { (owner.view as AndroidComposeView).boundsUpdatesContentCaptureEventLoop() }
                .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
