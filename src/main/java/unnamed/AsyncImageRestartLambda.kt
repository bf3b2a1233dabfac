/*
 * Keeps every argument of one asyncImage call, including both changed-flag words, so the call can
 * be run again on recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImageState

/** The restart lambda of Coil's AsyncImage copy (ComposeUtilities.asyncImage): composes it again with the same arguments. */
class AsyncImageRestartLambda(
    val state: AsyncImageState,
    val contentDescription: String?,
    val modifier: kn1,
    val transform: kp0?,
    val onState: kp0?,
    val alignment: Alignment?,
    val contentScale: ContentScale?,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val filterQuality: Int,
    val clipToBounds: Boolean,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only the first flag word gets its lowest bit set, and both words pass through
     * updateChangedFlags. force is unused, and the cast to px throws ClassCastException for any
     * other Composer.
     */
    override fun invoke(composer: Composer, force: Int) {
        ComposeUtilities.asyncImage(
            state, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality,
            clipToBounds, composer as px, updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
