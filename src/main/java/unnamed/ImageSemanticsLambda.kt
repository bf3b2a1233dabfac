/*
 * Sets an image node's semantics: its description for accessibility services and the Image role.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Merged semantics lambda; variant 11 is Coil's image content, the only one built: it describes the
 * node and gives it the Image role.
 */
class ImageSemanticsLambda(val description: String, val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * variant is stored but never read, so every instance does the same.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        receiver.role = Role.Image
    }
}
