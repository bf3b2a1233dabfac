package unnamed

import androidx.compose.ui.semantics.SemanticsNode

/**
 * Compose UI's ComposeScrollCaptureCallback as its scroll tracker sees it: the semantics node of
 * the scroll container that a long screenshot scrolls, through its ScrollByOffset action.
 */
class ScrollHost(val node: SemanticsNode)
