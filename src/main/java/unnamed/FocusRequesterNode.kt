/*
 * Registers the node with its requester on attach and removes it on detach, so requestFocus
 * reaches only nodes that are in the tree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierNode

/**
 * The node of FocusRequesterModifierElement: ui's FocusRequesterNode. While attached it is one of
 * its requester's nodes, so that requester.requestFocus() reaches the focus target below it.
 */
internal class FocusRequesterNode : Modifier.Node(), FocusRequesterModifierNode {
    lateinit var requester: FocusRequester

    override fun onAttach() {
        super.onAttach()
        requester.focusRequesterNodes += this
    }

    override fun onDetach() {
        // Removal comes before super.onDetach, so the requester never holds a node already marked
        // detached.
        requester.focusRequesterNodes -= this
        super.onDetach()
    }
}
