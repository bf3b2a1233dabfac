/*
 * A null LoginUiState.method means no method is chosen yet.
 */
package unnamed

/** How the sign-in screen signs in: with the account's password, or with a code sent to it. */
enum class LoginMethod {
    PASSWORD,
    CODE,
}
