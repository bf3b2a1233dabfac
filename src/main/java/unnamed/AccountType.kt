/*
 * Names the two kinds of account a user can type in.
 */
package unnamed

/** What the typed account is: an email address or a phone number. */
enum class AccountType {
    EMAIL,
    PHONE,
}
