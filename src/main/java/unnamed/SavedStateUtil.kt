/*
 * Walks from the view up through its ancestors and returns the first registered owner, or null
 * when none of them has one.
 */
package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

/** savedstate's ViewTreeSavedStateRegistryOwner.get: the owner set on the view or an ancestor. */
object SavedStateUtil {
    @JvmStatic
    fun findOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}
