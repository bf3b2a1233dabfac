/*
 * Both deletions run on the IO dispatcher. Tables are cleared only when the database file already
 * exists, and a null cache listing deletes nothing.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the local data that an account leaves behind: the database's tables, when there is a database, and the
 * reader's cache (articles, images and fonts, kept in the app's cache folder).
 */
class UserDataCleaner(private val container: AppContainer) {
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            if (container.app.getDatabasePath(AppContainer.DATABASE_NAME).exists()) container.database().clearAllTables()
            container.app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
