/*
 * The body of a launched effect: it sets the region list state to what the repository returns,
 * which recomposes the list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The region screen's effect: loads the server's regions into [regions]. */
class RegionsLoadEffect(
    private val container: AppContainer,
    private val isChinese: Boolean,
    private val regions: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failure thrown by regions() propagates to the effect's scope, and the state keeps its
        // old value.
        regions.value = container.regionRepository().regions()
    }
}
