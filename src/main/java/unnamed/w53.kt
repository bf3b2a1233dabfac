/*
 * Turns a flat default-argument call into a material3 Text call, reading the mask to choose
 * between each passed value and the theme's.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object w53 {
    // material3: Text(String) in its default-argument form; the callers give the text, and the color
    // (bit 2 of the mask clear) and the style (bit 17 clear) or leave them to the theme.
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textDecoration: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, composer: px, changed: Int, changed1: Int, mask: Int,
    ) = composeWith(composer) {
        // For example, mask 4 gives Color.Unspecified, so Text falls back to the style or content
        // colour; mask 0x20000 uses LocalTextStyle.current in place of style. color arrives as a
        // packed Color value in a Long and is rebuilt through ULong.
        Text(
            text, modifier ?: Modifier,
            color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
            style = if (mask and 0x20000 != 0) LocalTextStyle.current else style,
        )
    }
}
