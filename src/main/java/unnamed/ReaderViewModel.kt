/*
 * Makes a node focusable. A delegated focus target owns the focus state, and the handler it calls
 * on each change updates the fields here. The semantics expose focused and a requestFocus action.
 * Global positioning keeps the latest coordinates so that the focused-bounds observer can be told
 * where the node is. The node owns the pin handle and the focus interaction and lets go of them on
 * reset or when focus leaves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.FocusedBoundsObserverNode
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.requestFocus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Compose foundation's FocusableNode, with its state in the fields that its focus-change handler
 * (SelectFontKeyReference, id 1) reads and writes: on focus it reports the change, brings itself
 * into view, pins its pinnable container, tells the focused-bounds observer, and emits a focus
 * interaction; on losing focus it undoes each of these.
 */
class ReaderViewModel(
    @JvmField var position: MutableInteractionSource?,
    @JvmField val changeListener: ((Boolean) -> Unit)? = null,
) : DelegatingNode(), SemanticsModifierNode, GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode,
    ObserverModifierNode {
    /**
     * With false, Compose does not invalidate this node's semantics on its own.
     */
    override val shouldAutoInvalidate: Boolean = false

    @JvmField var attached: Boolean = false
    /**
     * Kept because the matching FocusInteraction.Unfocus has to be built from this Focus.
     */
    @JvmField var activeHandle: FocusInteraction.Focus? = null
    @JvmField var subscription: PinnableContainer.PinnedHandle? = null
    /**
     * The latest coordinates from onGloballyPositioned, null until the first layout.
     */
    @JvmField var playbackState: LayoutCoordinates? = null

    private val focusTarget = delegate(
        FocusTargetModifierNode(onFocusChange = SelectFontKeyReference(2, this, ReaderViewModel::class.java, "onFocusStateChange",
            "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 1)
            as (FocusState, FocusState) -> Unit),
    )

    /**
     * The semantics action below calls this, so an accessibility request moves focus through the
     * target.
     */
    fun requestFocus(): Boolean = focusTarget.requestFocus()

    fun coroutineScope(): CoroutineScope = coroutineScope

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    /**
     * Looked up again on each read; it is null while detached or when no ancestor observes focused
     * bounds.
     */
    private val focusedBoundsObserver: FocusedBoundsObserverNode?
        get() = if (isAttached) findNearestAncestor(FocusedBoundsObserverNode.TraverseKey) as? FocusedBoundsObserverNode else null

    /** Tells the focused-bounds observer where the focused node is, or that nothing is focused any more. */
    fun refresh() {
        if (focusTarget.focusState.isFocused) {
            // Only attached coordinates are reported, so a stale layout is skipped.
            playbackState?.takeIf { it.isAttached }?.let { focusedBoundsObserver?.onFocusBoundsChanged(it) }
        } else {
            // Reporting null tells the observer that nothing here is focused.
            focusedBoundsObserver?.onFocusBoundsChanged(null)
        }
    }

    /** Brings the node into view; the launch on gaining focus runs it. */
    suspend fun bringIntoView(): Unit = (this as DelegatableNode).bringIntoView()

    override fun SemanticsPropertyReceiver.applySemantics() {
        focused = focusTarget.focusState.isFocused
        requestFocus(action = ::requestFocus)
    }

    override fun onReset() {
        subscription?.release()
        subscription = null
    }

    override fun onObservedReadsChanged() {
        val holder = Ref.ObjectRef<Any?>()
        // Same pattern as the pinning target: the block fills holder, and the cast expects it to
        // be filled once observe returns.
        ObserverUtils.observe(this, ValueSetterLambdaB(9, holder, this))
        if (focusTarget.focusState.isFocused) {
            // Releasing before pinning keeps at most one pin, and a null container leaves
            // subscription null.
            subscription?.release()
            subscription = (holder.element as PinnableContainer?)?.pin()
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Saved even when unfocused, so refresh has the coordinates as soon as focus arrives.
        playbackState = coordinates
        if (!focusTarget.focusState.isFocused) return
        // When focused but detached, the observer is cleared instead of being given stale bounds.
        if (coordinates.isAttached) refresh() else focusedBoundsObserver?.onFocusBoundsChanged(null)
    }

    /** Emits the interaction while attached (tried again at once if the node's scope ends first), else at once. */
    fun emit(source: MutableInteractionSource, interaction: Interaction) {
        if (isAttached) {
            // If the node's job ends before emit finishes, this handler sends the interaction with
            // tryEmit so it is not lost.
            val handler = coroutineScope.coroutineContext[Job]?.invokeOnCompletion { source.tryEmit(interaction) }
            coroutineScope.launch {
                source.emit(interaction)
                // Disposed after a completed emit so the handler cannot send the interaction a
                // second time.
                handler?.dispose()
            }
        } else {
            // Detached, there is no scope to launch in, so the interaction is sent without
            // suspending.
            source.tryEmit(interaction)
        }
    }
}
