package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

// The keyboard options of a text field, under their name in ComposeUtilities: only the keyboard type given, by its
// int value (0 Unspecified, 1 Text, ... 6 Email, 7 Password, 8 NumberPassword, 9 Decimal).

fun ca1(keyboardType: Int, mask: Int) = KeyboardOptions(keyboardType = keyboardTypes[keyboardType])
private val keyboardTypes = KeyboardType.run { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }
