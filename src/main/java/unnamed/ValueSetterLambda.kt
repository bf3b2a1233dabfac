/*
 * Two classes with the same body: invoking either stores the node's current LocalPinnableContainer
 * value in holder, an ObjectRef the caller keeps. This makes the value read inside the callback
 * visible after it returns.
 */
package unnamed

import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import kotlin.jvm.internal.Ref

/**
 * A merged lambda class; id 8 reads the node's pinnable container into the holder, under the
 * observation that re-pins it when the container changes.
 */
class ValueSetterLambda(private val id: Int, private val holder: Ref.ObjectRef<Any?>, private val node: CompositionLocalConsumerModifierNode) : () -> Unit {
    override fun invoke() {
        // holder may receive null, since the local's value type is nullable.
        holder.element = node.currentValueOf(LocalPinnableContainer)
    }
}

/** The same read under another merged class; id 9 is FocusableNode's. */
class ValueSetterLambdaB(private val id: Int, private val holder: Ref.ObjectRef<Any?>, private val node: CompositionLocalConsumerModifierNode) : () -> Unit {
    override fun invoke() {
        holder.element = node.currentValueOf(LocalPinnableContainer)
    }
}
