/*
 * Re-runs one of two ComposeUtilities composables with the stored modifier, content and flags when
 * Compose restarts its scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/**
 * A merged restart lambda: id 0 composes ComposeUtilities.hostContainer again, id 1
 * hostContainerContent (ProvidePlatformTextContextMenuToolbar and its body).
 */
class HostContainerRestartLambda(private val modifier: kn1, private val content: ComposableLambda, private val changed: Int, private val id: Int) : (px, Int) -> Unit {
    /**
     * Id 0 selects hostContainer and every other id selects hostContainerContent; changedNow is
     * ignored.
     */
    override fun invoke(composer: px, changedNow: Int) = when (id) {
        // Setting the lowest flag bit forces the body to run instead of skipping.
        0 -> ComposeUtilities.hostContainer(modifier, content, composer, updateChangedFlags(changed or 1))
        else -> ComposeUtilities.hostContainerContent(modifier, content, composer, updateChangedFlags(changed or 1))
    }
}
