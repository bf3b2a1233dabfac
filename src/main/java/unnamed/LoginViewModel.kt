/*
 * Keeps the sign-in form in one StateFlow that every action updates with copy, and sends codes
 * through the repository's API. A sent code switches the method to CODE and starts a once-a-second
 * countdown from 60 in viewModelScope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import teltarel.cubox.ink.R

/** The sign-in screen's state and actions; the sign-in itself goes through LogoutLambda and [repository]. */
class LoginViewModel(val container: AppContainer) : ViewModel() {
    val repository = SignInRepository(container)
    val uiState = MutableStateFlow(LoginUiState())
    private var countdownJob: Job? = null

    /**
     * Method options show only while no method is chosen and the account has text.
     */
    fun setAccount(value: String) =
        uiState.update { it.copy(account = value, accountError = null, showMethodOptions = it.method == null && value.isNotBlank()) }

    fun setPassword(value: String) = uiState.update { it.copy(password = value, error = null) }

    fun setCode(value: String) = uiState.update { it.copy(code = value, error = null) }

    fun chooseMethod(method: LoginMethod) = uiState.update { it.copy(method = method, error = null) }

    /** Back from a method to the choice of methods. */
    fun back() = uiState.update { it.copy(method = null, showMethodOptions = it.account.isNotBlank(), error = null) }

    fun reportResult(error: String?) = uiState.update { it.copy(error = error) }

    fun showMessage(message: String?) = uiState.update { it.copy(message = message) }

    fun messageShown() = uiState.update { it.copy(message = null) }

    /**
     * Asks the server to send a code to the account, with the captcha page's [ticket] and [randstr]. A refusal shows
     * under the account field when it was asked from the method choice, under the countdown otherwise.
     */
    fun sendCode(ticket: String, randstr: String, fromMethodChoice: Boolean) {
        val state = uiState.value
        // The state read just above is still the source of the account, so edits made during the
        // request do not change what is sent.
        uiState.update { it.copy(isSendingCode = true, accountError = null, sendCodeError = null) }
        viewModelScope.launch {
            // Exactly one of email and phone is set, trimmed, depending on the account's type.
            val email = if (state.accountType == AccountType.EMAIL) state.account.trim() else null
            val phone = if (state.accountType == AccountType.PHONE) state.account.trim() else null
            // runCatching also catches cancellation, so it is rethrown rather than shown; a
            // refused response gives its message, or the formatted code error when that message is
            // blank.
            val error = runCatching { repository.getApi().sendCode(email, phone, ticket, randstr) }.fold(
                onSuccess = { if (it.isSuccess) null else it.getMessage().ifBlank { container.getString(R.string.error_request_code, it.code) } },
                onFailure = { if (it is CancellationException) throw it else it.message ?: container.getString(R.string.error_network) },
            )
            if (error == null) {
                // On success the screen switches to the code method and the countdown starts at 60
                // seconds.
                uiState.update { it.copy(isSendingCode = false, codeSent = true, method = LoginMethod.CODE, countdown = COUNTDOWN_SECONDS) }
                startCountdown()
            } else if (fromMethodChoice) {
                uiState.update { it.copy(isSendingCode = false, accountError = error) }
            } else {
                uiState.update { it.copy(isSendingCode = false, sendCodeError = error) }
            }
        }
    }

    private fun startCountdown() {
        // Cancels any running countdown so a new code does not make two loops tick together.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Checked before each tick: from 60, sixty one-second steps bring it to 0 and the loop
            // ends.
            while (uiState.value.countdown > 0) {
                delay(1000)
                uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60
    }
}
