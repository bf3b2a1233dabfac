/*
 * Clears the shared pending-action state, which hides the captcha page, and returns Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** The captcha page dismissed (id 14): it closes, and no code is sent. */
class CaptchaDismissLambda(private val id: Int, private val viewModel: LoginViewModel, private val pendingAction: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        pendingAction.value = null
        return Unit
    }
}
