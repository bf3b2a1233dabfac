/*
 * Moves the focus to the code field and shows the keyboard once a code has been sent and no send
 * is still in progress.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The sign-in screen's effect (id 13) once a code is sent: the code field takes the focus with the keyboard. */
class CodeSentFocusEffect(
    private val codeFocus: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val uiState: State<*>,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per run, and the cast throws if it holds anything other than
        // LoginUiState.
        val state = uiState.value as LoginUiState
        if (state.codeSent && !state.isSendingCode) {
            // requestFocus throws IllegalStateException if the requester is not attached to a
            // focusable element.
            codeFocus.requestFocus()
            // With no keyboard controller, the focus still moves but no keyboard is shown.
            keyboard?.show()
        }
    }
}
