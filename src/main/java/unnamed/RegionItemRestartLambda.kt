/*
 * Lets Compose recompose one region row on its own by replaying the row call with the arguments
 * captured here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** A region row's restart block: composes it again with the same arguments. */
class RegionItemRestartLambda(private val region: Region, private val selected: Boolean, private val alternate: Boolean, private val onClick: zo0, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing in 1 marks the call as forced, and updateChangedFlags adapts the stored flags to
        // a restart.
        ComposeUtilities.regionItem(region, selected, alternate, onClick, composer, updateChangedFlags(changed or 1))
    }
}
