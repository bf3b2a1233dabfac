/*
 * Gathers small static helpers: three clamps, the Compose read-observation call, and the name
 * check and cache key used to warm up articles during sync.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads

/** A holder that R8 merged from several libraries. */
object ObserverUtils {
    @JvmStatic
    fun clamp(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun clampInt(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun clampFloat(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    // Compose UI: ObserverModifierNode.observeReads.
    @JvmStatic fun <T> observe(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)

    // The app's own members: the sync's article warm-up keys.
    /** Whether an article keeps its name: a stored name ([old], null when none) equal to the synced one. */
    @JvmStatic
    fun sameName(old: String?, new: String): Boolean = old == new

    /**
     * The warm-up key of an article: the address its page is served from on the account's server ([accountScope],
     * UserInfo's server address), as ResourceFetcher.articleUrl gives it to the reader and caches it.
     */
    @JvmStatic
    fun buildKey(accountId: String, accountScope: String, name: String): String = accountScope + "article/$accountId/$name"
}
