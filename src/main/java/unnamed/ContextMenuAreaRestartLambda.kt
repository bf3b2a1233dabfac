/*
 * Restarts a skipped composition of ComposeUtilities.stateContainer with the captured state,
 * content and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/** A merged restart lambda; id 0 composes ComposeUtilities.stateContainer (ContextMenuArea) again. */
internal class ContextMenuAreaRestartLambda(private val state: c53, private val content: ComposableLambda, private val changed: Int, private val id: Int) : (px, Int) -> Unit {
    /**
     * Setting the low bit of the captured flags marks the call as forced, so it runs again instead
     * of skipping.
     */
    override fun invoke(composer: px, changedNow: Int) = ComposeUtilities.stateContainer(state, content, composer, updateChangedFlags(changed or 1))
}
