/*
 * Holds four opaque ARGB colours as Longs of Color's packed value, so callers can pass them
 * wherever a packed Color Long is expected.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** R8-merged holder; here the app's colours, as packed Color values: a text, b secondary text, e background, f accent. */
object yy0 {
    @JvmField val a: Long = Color(0xFF1F1F1F).value.toLong()
    @JvmField val b: Long = Color(0xFF6B6B6B).value.toLong()
    @JvmField val e: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val f: Long = Color(0xFF2F6FEB).value.toLong()
}
