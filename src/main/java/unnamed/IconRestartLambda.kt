/*
 * Composes the owner's icon again when Compose restarts that scope, using the icon and flags kept
 * from the first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** The restart lambda of TypeSystemAdapter's context-menu icon (both of its exits, ids 0 and 1): composes it again. */
class IconRestartLambda(private val owner: TypeSystemAdapter, private val icon: Icon, private val changed: Int, private val id: Int) :
    (Composer, Int) -> Unit {
    /**
     * id and changedNow are ignored, so both ids behave alike.
     */
    override fun invoke(composer: Composer, changedNow: Int) = owner.renderIcon(icon, composer, updateChangedFlags(changed or 1))
}
