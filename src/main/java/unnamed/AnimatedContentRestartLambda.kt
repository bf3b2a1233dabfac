/*
 * Holds every argument of one animatedContent call so the runtime can run that call again when its
 * scope is invalidated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment

/** The restart lambda of ComposeUtilities.animatedContent (AnimatedContent): composes it again with the same arguments. */
class AnimatedContentRestartLambda(
    private val transition: Transition<Any?>, private val modifier: kn1, private val transitionSpec: kp0, private val contentAlignment: Alignment,
    private val contentKey: kp0, private val content: ComposableLambda, private val changed: Int,
) : (px, Int) -> Unit {
    /**
     * The composer passed in is used, but changedNow is ignored: the stored flags get their lowest
     * bit set and go through updateChangedFlags.
     */
    override fun invoke(composer: px, changedNow: Int) = ComposeUtilities.animatedContent(
        transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, updateChangedFlags(changed or 1),
    )
}
