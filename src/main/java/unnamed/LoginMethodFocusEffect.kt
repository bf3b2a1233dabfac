/*
 * Hides the password again and moves focus and the keyboard to the field that matches the current
 * method.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The sign-in screen's effect on a change of method: the password is hidden again, and the field of the method
 * (the account's when none) takes the focus with the keyboard.
 */
class LoginMethodFocusEffect(
    private val passwordFocus: FocusRequester,
    private val codeFocus: FocusRequester,
    private val accountFocus: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val passwordVisible: MutableState<Any?>,
    private val uiState: State<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hidden first, so a visible password never carries over to the next method.
        passwordVisible.value = false
        // Covers every enum value and null; a new LoginMethod needs its own branch and focus
        // requester.
        val focus = when ((uiState.value as LoginUiState).method) {
            LoginMethod.PASSWORD -> passwordFocus
            LoginMethod.CODE -> codeFocus
            null -> accountFocus
        }
        focus.requestFocus()
        // Without a keyboard controller the focus still moves, but no keyboard is shown.
        keyboard?.show()
    }
}
