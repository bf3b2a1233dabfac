/*
 * Keeps the pinnable container of a focused item pinned. The delegated focus target holds the
 * focus state and reports changes to its handler. Whenever the observed reads change, the node
 * reads the current container and, if it is focused, swaps its pin for a new one. attached follows
 * the node's attach state. subscription is the single pin handle this node owns, and it is
 * released on reset or before a new pin is taken.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import kotlin.jvm.internal.Ref

/**
 * Compose foundation's pinning focus target: while it is focused, its pinnable container stays
 * pinned (composed and placed), so that a focused item scrolled out of a lazy list is kept. Its
 * focus-change handler is SelectFontKeyReference, id 0.
 */
class ReadAloudController : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    @JvmField var attached: Boolean = false
    @JvmField var subscription: PinnableContainer.PinnedHandle? = null

    /**
     * Delegating makes the focus target part of this node, so focusTarget.focusState is this
     * node's own focus.
     */
    private val focusTarget = delegate(
        FocusTargetModifierNode(onFocusChange = SelectFontKeyReference(2, this, ReadAloudController::class.java, "onFocusStateChange",
            "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 0)
            as (FocusState, FocusState) -> Unit),
    )

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    override fun onReset() {
        // Reset releases the pin so that a reused node keeps no earlier item pinned.
        subscription?.release()
        subscription = null
    }

    override fun onObservedReadsChanged() {
        val holder = Ref.ObjectRef<Any?>()
        // The block passed to observe fills holder, which is read right after this call, so
        // observe is expected to run the block before it returns.
        ObserverUtils.observe(this, ValueSetterLambda(8, holder, this))
        if (focusTarget.focusState.isFocused) {
            // Releasing first keeps at most one pin per node, and a null container leaves
            // subscription null.
            subscription?.release()
            subscription = (holder.element as PinnableContainer?)?.pin()
        }
    }
}
