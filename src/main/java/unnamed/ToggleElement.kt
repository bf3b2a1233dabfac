/*
 * Describes a modifier element that creates a ToggleNode and copies enabled and mode into it on
 * creation and on every update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ToggleElement(
    val mode: (Any?) -> Any?,
    val enabled: Boolean,
) : ModifierNodeElement<ToggleNode>() {
    override fun create() = ToggleNode().apply {
        this.enabled = this@ToggleElement.enabled
        this.mode = this@ToggleElement.mode
    }

    override fun update(node: ToggleNode) {
        node.apply {
            enabled = this@ToggleElement.enabled
            mode = this@ToggleElement.mode
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleElement) return false
        // mode is compared by identity, so a new function instance makes the elements unequal and
        // leads to update.
        return enabled == other.enabled && mode === other.mode
    }

    override fun hashCode(): Int = mode.hashCode() + enabled.hashCode() * 31
}
