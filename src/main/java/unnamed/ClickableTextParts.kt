/*
 * Implements tap handling for clickable text. ps stores each new layout in a shared state and then
 * passes it on, and rs reads that state on a tap to turn the tap position into a character offset.
 * z2 does nothing with its argument. The shared MutableState is what links ps and rs, so both must
 * be given the same instance.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

// Compose foundation's ClickableText lambdas, under the names of ComposeUtilities' copy (clickableRegion).

/** A merged lambda class of empty callbacks; id 20 is ClickableText's default onTextLayout. */
class z2(private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The press indicator: a tap hands the character offset under it to onClick, once the text is laid out. */
class rs(private val id: Int, private val layoutResult: MutableState<Any?>, private val onClick: (Any?) -> Any?) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures { position ->
        (layoutResult.value as TextLayoutResult?)?.let { onClick(it.getOffsetForPosition(position)) }
    }
}

/** Keeps the latest text layout for the press indicator, then hands it on. */
class ps(private val layoutResult: MutableState<Any?>, private val onTextLayout: (Any?) -> Any?, private val id: Int) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        // The layout is stored before the callback runs, so the callback and any later tap both
        // see the same layout.
        layoutResult.value = result
        onTextLayout(result)
    }
}
