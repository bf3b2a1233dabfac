/*
 * Holds every argument of one clickableRegion call, so the runtime can compose that call again on
 * its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/** The restart lambda of ComposeUtilities.clickableRegion (ClickableText): composes it again with the same arguments. */
class ClickableRegionRestartLambda(
    private val text: AnnotatedString, private val modifier: kn1?, private val style: TextStyle, private val softWrap: Boolean, private val overflow: Int,
    private val maxLines: Int, private val onTextLayout: kp0?, private val onClick: kp0, private val changed: Int,
) : (px, Int) -> Unit {
    /**
     * The flags passed in are not used; the stored flags, with bit 0 set, tell Compose to force
     * this call to compose again rather than skip it.
     */
    override fun invoke(composer: px, changedNow: Int) = ComposeUtilities.clickableRegion(
        text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick, composer, updateChangedFlags(changed or 1),
    )
}
