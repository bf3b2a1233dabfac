/*
 * Re-runs the sign-in screen with its two callbacks and flags when Compose restarts that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** The sign-in screen's restart block (id 0): composes it again with the same arguments. */
class LoginScreenRestartLambda(private val onBack: zo0, private val onLoggedIn: zo0, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // force and id are ignored; setting the lowest flag bit forces the body to run.
        ComposeUtilities.loginScreen(onBack, onLoggedIn, composer, updateChangedFlags(changed or 1))
    }
}
