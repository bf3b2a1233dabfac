/*
 * Checks connectivity first. When offline, it only shows the no-network message and leaves
 * pendingAction untouched. When online, it stores a two-argument sender that is later called with
 * a ticket and a randstr.
 */
package unnamed

import androidx.compose.runtime.MutableState
import teltarel.cubox.ink.R

/**
 * "Send code" of the sign-in screen (id 1 from the method choice, 0 from the code block): when online, it opens
 * the captcha page by setting [pendingAction] to what its ticket does, sending the code.
 */
class SendCodeLambda(
    private val viewModel: LoginViewModel,
    private val pendingAction: MutableState<Any?>,
    private val container: AppContainer,
    private val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (!container.isOnline()) {
            viewModel.showMessage(container.getString(R.string.no_network))
            return Unit
        }
        // Both arguments must be non-null Strings or the casts throw; id == 1 is passed as the
        // third argument of sendCode.
        val send: (Any?, Any?) -> Any? = { ticket, randstr -> viewModel.sendCode(ticket as String, randstr as String, id == 1) }
        pendingAction.value = send
        return Unit
    }
}
