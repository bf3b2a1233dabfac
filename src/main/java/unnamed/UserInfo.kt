package unnamed

/** The signed-in account as the preferences name it: its user id, and the address of the server it lives on. */
data class UserInfo(val accountId: String, val accountScope: String)
