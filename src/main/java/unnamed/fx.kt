/*
 * Exposes ComposeUiNode's companion members as fields: the node constructor and the setters a
 * layout node applies for its modifier, composition locals, measure policy and key hash, plus the
 * deactivation assertion. The file-level suppression lets it reach these internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** Compose UI: ComposeUiNode's companion, the node factory and the node setters of a layout. */
internal object fx {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e = ComposeUiNode.SetMeasurePolicy
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash
    @JvmField val g = ApplyOnDeactivatedNodeAssertion
}
