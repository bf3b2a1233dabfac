package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Merged holder. [dispatcher] is the coroutine dispatcher that CoroutineBlock's label 0 reads and drops (what R8 left
 * of a dispatcher's class initialization). Navigation's members (goBack) belong to the Navigation names.
 */
object NavigationUtils {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
