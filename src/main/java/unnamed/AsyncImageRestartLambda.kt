@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** The restart lambda of Coil's AsyncImage copy (ComposeUtilities.asyncImage): composes it again with the same arguments. */
class AsyncImageRestartLambda(
    val state: hg,
    val contentDescription: String?,
    val modifier: kn1,
    val transform: kp0?,
    val onState: kp0?,
    val alignment: n3?,
    val contentScale: f00?,
    val alpha: Float,
    val colorFilter: hj?,
    val filterQuality: Int,
    val clipToBounds: Boolean,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeUtilities.asyncImage(
            state, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality,
            clipToBounds, composer as px, updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
