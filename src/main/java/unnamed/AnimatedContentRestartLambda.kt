@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.updateChangedFlags

/** The restart lambda of ComposeUtilities.animatedContent (AnimatedContent): composes it again with the same arguments. */
class AnimatedContentRestartLambda(
    private val transition: p83, private val modifier: kn1, private val transitionSpec: kp0, private val contentAlignment: n3,
    private val contentKey: kp0, private val content: zv, private val changed: Int,
) : (px, Int) -> Unit {
    override fun invoke(composer: px, changedNow: Int) = ComposeUtilities.animatedContent(
        transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, updateChangedFlags(changed or 1),
    )
}
