/*
 * Supplies no-op enter and exit transitions, so a change of destination shows at once, without
 * animation.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** The transitions of the app's navigation host: none, content changes at once. */
object DefaultTransitions {
    @JvmField val enter: EnterTransition = EnterTransition.None
    @JvmField val exit: ExitTransition = ExitTransition.None
}
