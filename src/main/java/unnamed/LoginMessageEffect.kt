/*
 * Shows a state message as a toast for two seconds, then clears the toast and the message.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The sign-in screen's effect (id 4) on a new message: a toast shows it for two seconds. */
class LoginMessageEffect(
    private val viewModel: LoginViewModel,
    private val uiState: State<*>,
    private val toast: MutableState<Any?>,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no message, nothing is shown.
        val message = (uiState.value as LoginUiState).message ?: return
        toast.value = message
        // If the effect is cancelled here, neither clearing step runs; a restarted run overwrites
        // the toast.
        delay(2000)
        toast.value = null
        viewModel.messageShown()
    }
}
