/*
 * Modifier element that builds a TextFieldSemanticsNode and pushes its current text, value, state
 * and options into it on each update, with enabled fixed to true. update invalidates the node's
 * semantics only for selected changes. It re-hooks the manager's onChange to the node when the
 * manager instance changes.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText

data class TextFieldSemanticsElement(
    val transformedText: TransformedText,
    val value: TextFieldValue,
    val state: TextFieldState,
    val isPassword: Boolean,
    val offsetMapping: OffsetMapping,
    val manager: TextFieldManager,
    val imeOptions: ImeOptions,
    val focusRequester: FocusRequester,
) : ModifierNodeElement<TextFieldSemanticsNode>() {

    /**
     * create copies every property and hooks the manager's onChange to an updater bound to the new
     * node.
     */
    override fun create() = TextFieldSemanticsNode().apply {
        text = transformedText
        this.value = this@TextFieldSemanticsElement.value
        state = this@TextFieldSemanticsElement.state
        isEnabled = true
        isPassword = this@TextFieldSemanticsElement.isPassword
        offsetMapping = this@TextFieldSemanticsElement.offsetMapping
        manager = this@TextFieldSemanticsElement.manager
        imeOptions = this@TextFieldSemanticsElement.imeOptions
        focusRequester = this@TextFieldSemanticsElement.focusRequester
        manager.onChange = TextFieldSemanticsUpdater(this, 4)
    }

    override fun update(node: TextFieldSemanticsNode) {
        // Old values are read before the node is overwritten so the checks below can compare them.
        val oldIsEnabled = node.isEnabled
        val oldIsPasseword = node.isPassword
        val oldImeOptions = node.imeOptions
        val oldInputManager = node.manager

        node.text = transformedText
        node.value = value
        node.state = state
        node.isEnabled = true
        node.isPassword = isPassword
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester

        // If any of the semantics-related fields have change, we need to invalidate.
        if (oldIsEnabled != true ||
            imeOptions != oldImeOptions ||
            isPassword != oldIsPasseword ||
            !value.selection.collapsed
        ) {
            // A non-collapsed selection, e.g. 2..5, invalidates on every update even if no other
            // field changed.
            node.invalidateSemantics()
        }
        if (manager != oldInputManager) {
            // Compared with equals, so an equal manager keeps its existing onChange hook.
            manager.onChange = TextFieldSemanticsUpdater(node, 0)
        }
    }

    /**
     * Hashes in constructor order with factor 31 and inserts the fixed readOnly false and enabled
     * true, which are the same for every instance and so never separate two elements.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        // readOnly is always false and enabled always true for this element.
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + isPassword.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    /**
     * Reports the fixed readOnly and enabled values alongside the properties.
     */
    override fun toString(): String =
        "CoreTextFieldSemanticsModifier(transformedText=" + transformedText + ", value=" + value + ", state=" + state +
            ", readOnly=false, enabled=true, isPassword=" + isPassword + ", offsetMapping=" + offsetMapping +
            ", manager=" + manager + ", imeOptions=" + imeOptions + ", focusRequester=" + focusRequester + ")"
}
