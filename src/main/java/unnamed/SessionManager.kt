/*
 * Delegates to the container's settings; this class keeps no state of its own.
 */
package unnamed

/** The signed-in session: ending it removes the stored token and user id. */
class SessionManager(private val container: AppContainer) {
    suspend fun signOut(reason: SignOutReason) {
        container.settings().saveSession(null, null)
    }
}
