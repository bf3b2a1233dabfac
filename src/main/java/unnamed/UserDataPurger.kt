package unnamed

import teltarel.cubox.ink.CuboxApp

/** Removes the signed-in account's local data on an environment: its database tables and its sync state. */
object UserDataPurger {
    suspend fun purge(environment: ServerEnvironment) {
        val container = CuboxApp.instance.container
        container.userDataCleaner.value.clear()
        container.settings().setSyncTime(null)
    }
}
