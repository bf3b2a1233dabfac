/*
 * A callback that asks autofill to fill the field of the given semantics node each time it is
 * invoked.
 */
package unnamed

import androidx.compose.ui.node.requestAutofill

/**
 * The autofill callback that TextFieldSemanticsElement gives the manager: `{ node.requestAutofill() }`.
 * The element makes it under two lambda ids (4 and 0); both are that same request.
 */
class TextFieldSemanticsUpdater(private val node: TextFieldSemanticsNode, private val id: Int) : () -> Unit {
    override fun invoke() {
        node.requestAutofill()
    }
}
