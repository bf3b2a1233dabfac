/*
 * When Compose restarts that group, it runs renderDrawable again with the captured owner and
 * drawable. or 1 sets bit 0 of the saved flags, which marks the call as forced, and
 * updateChangedFlags adjusts the other bits for the restart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** A merged restart lambda; id 17 composes TypeSystemAdapter's context-menu icon drawable again. */
class RestartLambda(private val changed: Int, private val id: Int, private val owner: TypeSystemAdapter, private val drawable: Drawable) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedNow: Int) = owner.renderDrawable(drawable, composer, updateChangedFlags(changed or 1))
}
