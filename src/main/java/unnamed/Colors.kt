/*
 * Computed once, when the class initialises; alpha 0.2 replaces whatever alpha the source colour
 * had.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The app's colour of the one-pixel line that CardNavigationHandler tag 25 draws: the divider's colour, packed. */
object Colors {
    @JvmField val DEFAULT_COLOR: Long = Color(yy0.b.toULong()).copy(alpha = 0.2f).value.toLong()
}
