/*
 * Turns a thrown failure of the stats request, and a response that is not a success, into null
 * rather than an exception.
 */
package unnamed

/** The account's reading figures from the server (cards, read cards, highlights), or null when they cannot be had. */
class StatsRepository(private val container: AppContainer) {
    suspend fun load(): Map<String, Int>? =
        runCatching { container.api().stats() }.getOrNull()?.takeIf { it.isSuccess }?.data
}
