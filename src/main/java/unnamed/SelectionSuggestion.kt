/*
 * Builds the suspend blocks that ask the platform's selection behaviours for a suggested range.
 * SearchRequest unpacks the selection Long into a TextRange and captures client and text.
 * ScopedCall wraps that request as a block that takes a CoroutineScope receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The blocks of TextFieldSelectionManager's selection suggestion (SearchTask's mode 1): the request
// to the platform's selection behaviours for the text and the transformed selection, and the block
// that the suggestion runs in its context. The behaviours switch to their classifier's context
// themselves, so SearchTask runs the block in an empty context of its own.

internal fun SearchRequest(selection: Long, completion: Continuation<*>?, client: PlatformSelectionBehaviors, text: String): suspend () -> TextRange? =
    { client.suggestSelectionForLongPressOrDoubleClick(text, TextRange(selection)) }

/**
 * At runtime, a suspend CoroutineScope.() -> T is a function of the scope and a continuation,
 * which is why the cast to Function2 holds.
 */
internal fun ScopedCall(client: PlatformSelectionBehaviors, request: suspend () -> TextRange?, completion: Continuation<*>?, id: Int) =
    scoped { request() } as Function2<*, *, *>

private fun <T> scoped(block: suspend CoroutineScope.() -> T) = block
