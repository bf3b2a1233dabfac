/*
 * Composes the inner text field as it is, following Compose's changed-flag protocol so that it can
 * skip when nothing changed.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * A merged lambda class; id 1 is BasicTextField's default decoration box (ComposableSingletons of
 * BasicTextField.kt, key 759698998): it shows the inner text field and nothing around it.
 */
class DecorationBoxLambda(private val id: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        val field = innerTextField as (Composer, Int) -> Any?
        var dirty = changed
        // With no change bits from the caller, the instance itself is checked: 4 for changed, 2
        // for the same.
        if (changed and 6 == 0) dirty = dirty or if (composer.changedInstance(field)) 4 else 2
        // Skips only when the masked flags equal 18; e.g. dirty 4 gives 0 under mask 19, so the
        // field composes.
        if (composer.shouldExecute(dirty and 19 != 18, dirty and 1)) field(composer, dirty and 14) else composer.skipToGroupEnd()
    }
}
