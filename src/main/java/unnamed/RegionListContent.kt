/*
 * Fills a lazy list with region rows and handles a tap on a row. It reads the loaded regions and
 * the current app settings from states, so a change to either recomposes the rows. A tap saves the
 * region in the given scope and goes back once the write finishes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The region screen's list: a row for each loaded region, the stored one marked. A tap stores the region
 * (CoroutineBlock 4 writes its four preferences) and goes back.
 */
class RegionListContent(
    private val regions: MutableState<Any?>,
    private val isChinese: Boolean,
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val onBack: zo0,
    private val settingsState: State<*>,
) : (Any?) -> Any? {
    override fun invoke(listScope: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = regions.value as List<Region>
        (listScope as LazyListScope).items(list.size) { index ->
            val region = list[index]
            // Matched by code only, so the stored region is marked even when its host differs.
            val selected = (settingsState.value as AppSettings).region.code == region.code
            ComposeUtilities.regionItem(region, selected, isChinese, { choose(region) }, currentComposer, 0)
        }
        return Unit
    }

    private fun choose(region: Region): Any? {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            CursorUtil.update(container.app.prefsHolder(), CoroutineBlock(region, null, 4) as suspend (MutablePreferences) -> Unit)
            // Runs after the update returns, so the screen leaves only once the preferences are
            // written; if scope is cancelled first, neither step happens.
            onBack()
        }
        return Unit
    }
}
