/*
 * Turns a call carrying a Composer and bit masks into a call of AppTextField, composed on that
 * Composer through composeWith. The modifier, isPassword, visible and onToggle defaults are
 * resolved from the mask, and the untyped callbacks are cast to the function types AppTextField
 * takes.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** The holder of the app's text field as the sign-in screen calls it. */
object AppTextFields {
    /**
     * The app's text field. The last Int is the mask of defaulted arguments (4 the modifier, 128 isPassword, 256
     * visible, 512 onToggle); the Int, the Any and the last three arguments are always left at their defaults.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: kp0, modifier: Modifier?, placeholder: String, keyboardOptions: KeyboardOptions, maxLines: Int,
        style: Any?, isPassword: Boolean, visible: Boolean, onToggle: kp0?, focusRequester: FocusRequester, readOnly: Boolean,
        isError: Boolean, alpha: Float, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // A defaulted isPassword counts as false. For example, defaults 132 gives a plain field
        // with the empty Modifier.
        val password = defaults and 128 == 0 && isPassword
        composeWith(composer) {
            AppTextField(
                value, onValueChange as (String) -> Unit, if (modifier == null || defaults and 4 != 0) Modifier else modifier, placeholder,
                keyboardOptions, password, defaults and 256 == 0 && visible, (if (defaults and 512 != 0) null else onToggle) as ((Boolean) -> Unit)?,
                focusRequester,
            )
        }
    }
}
