/*
 * Gives several Compose UI types shorter aliases and adds small helpers over them: chaining
 * modifiers, awaiting a pointer event with a caller-supplied continuation, and testing a text
 * range packed into a Long.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation

// Compose UI names (R8 names of ui, ui-graphics, ui-text and ui-unit classes and their members).
typealias kn1 = Modifier
typealias PointerScope = AwaitPointerEventScope
typealias PointerChange = PointerInputChange
typealias Cursor = TextRange

/**
 * Same as then, so other applies after this modifier.
 */
fun Modifier.f(other: Modifier): Modifier = then(other)
// Kept: the hand-written state machine of PointerSwipeJob calls the suspending awaitPointerEvent with its own
// continuation, which only this cast to a plain function type allows.
fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass, completion: Continuation<*>): Any? =
    (AwaitPointerEventScope::awaitPointerEvent as (AwaitPointerEventScope, PointerEventPass, Continuation<*>) -> Any?)(this, pass, completion)
/**
 * Collapsed means start equals end, so a packed range from 3 to 3 gives true.
 */
fun TextRange.Companion.isUnset(range: Long): Boolean = TextRange(range).collapsed
/**
 * Anything that is not a TextRange, null included, gives false.
 */
fun TextRange.Companion.matches(range: Long, other: Any?): Boolean = other is TextRange && TextRange(range) == other
