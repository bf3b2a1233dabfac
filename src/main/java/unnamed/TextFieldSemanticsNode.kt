/*
 * Publishes an editable text field's semantics for accessibility and autofill. All the lateinit
 * fields must be assigned before semantics are applied. The node reports the raw value, the shown
 * text and the selection. Edits from setText and setSelection go through the state's value-change
 * callback, the IME action goes to the state, and a click requests focus.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.inputText
import androidx.compose.ui.semantics.isEditable
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onImeAction
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.setSelection
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.textSelectionRange
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText

/**
 * The node of TextFieldSemanticsElement: foundation's CoreTextFieldSemanticsModifierNode for an
 * editable field (the element never makes it read-only). It merges its children's semantics and
 * tells the value, the shown text and the selection; setText, setSelection, the IME action and a
 * click act on the field through its state and focus requester.
 */
class TextFieldSemanticsNode : Modifier.Node(), SemanticsModifierNode {
    /**
     * Reading any of these before it is set throws, so the element must fill them all before the
     * node first applies its semantics.
     */
    lateinit var text: TransformedText
    lateinit var value: TextFieldValue
    lateinit var state: TextFieldState
    var isEnabled: Boolean = true
    var isPassword: Boolean = false
    lateinit var offsetMapping: OffsetMapping
    lateinit var manager: TextFieldManager
    lateinit var imeOptions: ImeOptions
    lateinit var focusRequester: FocusRequester

    /**
     * Merging makes the field and its children one accessibility node.
     */
    override val shouldMergeDescendantSemantics: Boolean get() = true

    override fun SemanticsPropertyReceiver.applySemantics() {
        // inputText is the raw value, while editableText is the transformed text that is shown,
        // which can differ, for example when it is masked.
        inputText = value.annotatedString
        editableText = text.text
        textSelectionRange = value.selection
        if (isPassword) password()
        isEditable = isEnabled
        // setText is only offered while the field is enabled, so a disabled field gives
        // accessibility services no way to replace its text.
        if (isEnabled) {
            setText {
                // Replacing the text puts the caret at its end: "hello" gives TextRange(5).
                state.onValueChange(TextFieldValue(it.text, TextRange(it.text.length)))
                true
            }
        }
        // Offsets given relative to the shown text are mapped back to the raw value before they
        // are checked.
        setSelection { selectionStart, selectionEnd, relativeToOriginalText ->
            val start = if (relativeToOriginalText) selectionStart else offsetMapping.transformedToOriginal(selectionStart)
            val end = if (relativeToOriginalText) selectionEnd else offsetMapping.transformedToOriginal(selectionEnd)
            // Rejects a disabled field, a selection that is unchanged, and offsets outside the raw
            // text. With "hello", (2, 7) is refused, while (3, 1) is accepted and kept in that
            // reversed order.
            if (!isEnabled || (start == value.selection.start && end == value.selection.end) ||
                minOf(start, end) < 0 || maxOf(start, end) > value.annotatedString.length
            ) {
                false
            } else {
                state.onValueChange(TextFieldValue(value.annotatedString, TextRange(start, end)))
                true
            }
        }
        // The action is reported for whatever IME action the options name; true tells the caller
        // it was handled.
        onImeAction(imeOptions.imeAction) {
            state.onImeActionPerformed(imeOptions.imeAction)
            true
        }
        onClick {
            // A click only requests focus; it does not move the caret or the selection.
            focusRequester.requestFocus()
            true
        }
    }
}
