package unnamed

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Foundation's internal LegacyTextFieldState, with what TextFieldSemanticsNode uses: where an edit
 * made through semantics goes, and what an IME action does.
 */
class TextFieldState(
    val onValueChange: (TextFieldValue) -> Unit,
    val onImeActionPerformed: (ImeAction) -> Unit = {},
)
