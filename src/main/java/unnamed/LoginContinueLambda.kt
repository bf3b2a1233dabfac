/*
 * Launches the chosen sign-in in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The sign-in screen's continue button: signs in by code (id 0) or by password (id 1), then [onLoggedIn]. */
class LoginContinueLambda(private val viewModel: LoginViewModel, private val onLoggedIn: zo0, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Runs in the view model's scope, so it survives recomposition; any id other than 0 signs
        // in by password, using the state read when the coroutine starts.
        viewModel.viewModelScope.launch {
            if (id == 0) {
                LogoutLambda.submitCode(viewModel, viewModel.uiState.value, onLoggedIn)
            } else {
                LogoutLambda.submitPassword(viewModel, viewModel.uiState.value, onLoggedIn)
            }
        }
        return Unit
    }
}
