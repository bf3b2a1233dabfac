/*
 * Packs a start and end offset into one long through TextRange, and a reversed range keeps its
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.TextRange

object Packing {
    // Compose UI text: a TextRange(start, end), packed.
    @JvmStatic fun pack(start: Int, end: Int): Long = TextRange(start, end).packedValue
}
