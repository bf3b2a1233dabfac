/*
 * A single-value enum: the only recorded reason a session ends is that the user chose to end it.
 */
package unnamed

/** Why a session ends. */
enum class SignOutReason {
    USER_INITIATED,
}
