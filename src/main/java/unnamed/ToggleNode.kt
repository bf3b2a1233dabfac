/*
 * A semantics modifier node that hands the receiver to mode each time its semantics are applied,
 * and reports enabled as its merge flag.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The node of ToggleElement: ui's CoreSemanticsModifierNode of Modifier.semantics. mode adds the
 * node's semantics properties (it is called with the SemanticsPropertyReceiver); enabled merges the
 * descendants' semantics into this node.
 */
class ToggleNode : Modifier.Node(), SemanticsModifierNode {
    var enabled: Boolean = false
    /**
     * Must be set before semantics are first applied, or reading it throws.
     */
    lateinit var mode: (Any?) -> Any?

    override val shouldMergeDescendantSemantics: Boolean get() = enabled

    override fun SemanticsPropertyReceiver.applySemantics() {
        mode(this)
    }
}
