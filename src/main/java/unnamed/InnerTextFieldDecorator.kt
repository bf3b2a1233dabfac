/*
 * Decorates a text field with nothing: Decoration only calls the inner field, so the field is
 * drawn bare whatever the id.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.runtime.Composable

/** A merged lambda class; id 10 is BasicTextField's default TextFieldDecorator: the inner text field alone. */
class InnerTextFieldDecorator(private val id: Int) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) = innerTextField()
}
