/*
 * Wraps a text layout so callers get the word range around a character offset.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/** A selectable's TextLayoutResult as the word boundary reads it: [get] is the word around an offset. */
class LongArrayView(private val layout: TextLayoutResult) {
    @JvmName("get")
    fun get(offset: Int): TextRange = layout.getWordBoundary(offset)
}
