/*
 * Holds one immutable snapshot of the sign-in form; every change goes through copy.
 */
package unnamed

/**
 * The sign-in screen: the typed account, password and code, the chosen method, the code sending and its countdown,
 * the errors shown under the fields, and a passing message (a toast).
 */
data class LoginUiState(
    val account: String = "",
    val password: String = "",
    val code: String = "",
    val method: LoginMethod? = null,
    val showMethodOptions: Boolean = false,
    val accountError: String? = null,
    /** The sign-in's error, shown under the password or code field. */
    val error: String? = null,
    @get:JvmName("loading")
    val isLoading: Boolean = false,
    val isSendingCode: Boolean = false,
    val codeSent: Boolean = false,
    val sendCodeError: String? = null,
    val countdown: Int = 0,
    val message: String? = null,
) {
    val verifyError: String? get() = error

    /**
     * Any account with an @ counts as email; everything else, even an empty account, counts as
     * phone.
     */
    val accountType: AccountType get() = if (account.contains('@')) AccountType.EMAIL else AccountType.PHONE

    /**
     * Sits beside the property, whose getter is named loading so the two do not clash on the JVM.
     */
    fun isLoading(): Boolean = isLoading
}
