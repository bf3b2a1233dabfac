/*
 * Decides on each pass over focus properties whether the interop view may take focus. It may only
 * while the node is attached, and only if the view or one of its descendants is focusable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.node.requireLayoutNode

/**
 * The node of EmptyNodeElement: ui's FocusTargetPropertiesNode of an AndroidView. The focus target
 * after it can take focus only while the node is attached and the embedded View has something
 * focusable.
 */
internal class EmptyNode : Modifier.Node(), FocusPropertiesModifierNode {
    @OptIn(InternalComposeUiApi::class)
    override fun applyFocusProperties(focusProperties: FocusProperties) {
        // && skips the lookup while the node is detached; a missing interop view throws
        // IllegalStateException instead of giving false.
        focusProperties.canFocus = node.isAttached &&
            checkNotNull(node.requireLayoutNode().getInteropView()) { "Could not fetch interop view" }.hasFocusable()
    }
}
