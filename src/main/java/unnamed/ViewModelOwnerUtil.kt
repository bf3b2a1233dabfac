/*
 * Static entry point for Java callers; returns null when neither the view nor any ancestor has an
 * owner set.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/** lifecycle-viewmodel's ViewTreeViewModelStoreOwner.get: the owner set on the view or an ancestor. */
object ViewModelOwnerUtil {
    @JvmStatic
    fun findOwner(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
