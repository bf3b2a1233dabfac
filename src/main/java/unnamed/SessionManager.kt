package unnamed

/** The signed-in session: ending it removes the stored token and user id. */
class SessionManager(private val container: AppContainer) {
    suspend fun signOut(reason: SignOutReason) {
        CursorUtil.update(container.app.prefsHolder()) { prefs ->
            prefs.remove(ReaderSettingsStore.TOKEN_KEY)
            prefs.remove(ReaderSettingsStore.USER_ID_KEY)
        }
    }
}
