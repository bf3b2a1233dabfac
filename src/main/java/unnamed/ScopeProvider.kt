/*
 * The returned scope is tied to the owner's lifecycle and is cancelled when that lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** lifecycle-runtime's LifecycleOwner.lifecycleScope. */
object ScopeProvider {
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
