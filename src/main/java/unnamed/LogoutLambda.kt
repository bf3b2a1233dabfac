/*
 * Runs the two sign-in submissions for the login screen. Each one sets the view model's UI state
 * to loading with the error cleared, calls the repository, and then clears loading. On success it
 * runs the completion callback; otherwise it hands the mapped failure to the view model.
 */
package unnamed

import kotlinx.coroutines.flow.update

object LogoutLambda {
        suspend fun submitCode(viewModel: LoginViewModel, state: LoginUiState, onDone: () -> Any?) {
            val uiState = viewModel.uiState
            uiState.update { it.copy(isLoading = true, error = null) }
            val sign = viewModel.repository
            val account = state.account
            // Only one of email and phone is non-null, chosen by the account type; any other type
            // sends both as null.
            val email = if (state.accountType == AccountType.EMAIL) account else null
            val phone = if (state.accountType == AccountType.PHONE) account else null
            val result = sign.signInByCode(email, phone, state.code)
            uiState.update { it.copy(isLoading = false) }
            if (result is SuccessResult<*>) {
                onDone.invoke()
            } else {
                viewModel.reportResult(RequestResults.toUiError(result))
            }
        }

        suspend fun submitPassword(viewModel: LoginViewModel, state: LoginUiState, onDone: () -> Any?) {
            val uiState = viewModel.uiState
            uiState.update { it.copy(isLoading = true, error = null) }
            val sign = viewModel.repository
            val result = sign.signInByPassword(state.account, state.password)
            uiState.update { it.copy(isLoading = false) }
            if (result is SuccessResult<*>) {
                onDone.invoke()
            } else {
                viewModel.reportResult(RequestResults.toUiError(result))
            }
        }
    }
