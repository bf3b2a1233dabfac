/*
 * Handles the back press on the sign-in screen and returns Unit to fit its function type.
 */
package unnamed

import androidx.compose.runtime.State

/** The sign-in screen's back button (id 7): from a method back to the choice of methods, else [onBack]. */
class LoginBackLambda(private val viewModel: LoginViewModel, private val onBack: zo0, private val uiState: State<*>, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // With a method chosen, it goes back to the method choice; otherwise it leaves the screen.
        if ((uiState.value as LoginUiState).method != null) viewModel.back() else onBack()
        return Unit
    }
}
