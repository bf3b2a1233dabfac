/*
 * Holds one static helper that gives a semantics node the Image role and nothing else.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Merged holder: the role setter that ends the image semantics blocks (`contentDescription = …; role = Role.Image`) of
 * CardMarkDbOperation's codes 4, 5 and default, with its constant argument folded in.
 */
object KeyValueCodec {
    @JvmStatic
    fun finish(receiver: SemanticsPropertyReceiver) {
        // Overwrites any role set earlier on the same receiver.
        receiver.role = Role.Image
    }
}
