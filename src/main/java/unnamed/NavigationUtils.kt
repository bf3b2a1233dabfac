/*
 * Offers a back navigation that pops the host's controller and reports whether anything was
 * popped, plus the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A holder that R8 merged from several libraries. */
object NavigationUtils {
    // Navigation: back to the previous destination.
    @JvmStatic fun goBack(host: NavigationHost): Boolean = host.navController.popBackStack()

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
