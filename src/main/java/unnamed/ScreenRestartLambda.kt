/*
 * When Compose restarts the region screen, it calls regionScreen again with the captured onBack;
 * or 1 forces the call, and updateChangedFlags adjusts the saved bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** A screen's restart block; id 1 is the region screen's: it composes again with the same [onBack]. */
class ScreenRestartLambda(private val changed: Int, private val id: Int, private val onBack: zo0) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeUtilities.regionScreen(onBack, composer, updateChangedFlags(changed or 1))
    }
}
