/*
 * Finds a view's lifecycle owner by checking the view and then each parent, and returns null if
 * none has one.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** lifecycle-runtime's ViewTreeLifecycleOwner.get: the owner set on the view or an ancestor. */
object LifecycleOwnerUtil {
    @JvmStatic
    fun findOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
}
