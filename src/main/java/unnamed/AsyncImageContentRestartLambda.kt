/*
 * Stores the arguments of one asyncImageContent call so the runtime can compose it again; invoke
 * passes them back unchanged with the composer it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/** The restart lambda of Coil's image content copy (ComposeUtilities.asyncImageContent): composes it again with the same arguments. */
class AsyncImageContentRestartLambda(
    val modifier: kn1,
    val painter: AsyncImagePainter,
    val contentDescription: String?,
    val alignment: Alignment?,
    val contentScale: ContentScale?,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val clipToBounds: Boolean,
    val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is not used. The stored flags get their lowest bit set and go through
     * updateChangedFlags, and the composer is cast to px, so any other Composer throws
     * ClassCastException.
     */
    override fun invoke(composer: Composer, force: Int) {
        ComposeUtilities.asyncImageContent(
            modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds, composer as px,
            updateChangedFlags(changed or 1)
        )
    }
}
