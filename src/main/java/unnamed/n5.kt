/*
 * Exposes Okio's hex digit table, three foundation-layout arrangements and a lookup of a node's
 * layout node as members. It also renders CaptchaDialog for callers that pass the composer
 * explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import okio.internal.HEX_DIGIT_CHARS

/** A holder that R8 merged from several libraries. */
object n5 {
    /** Okio's lower-case hex digits, "0123456789abcdef". */
    @JvmField
    val a: CharArray = HEX_DIGIT_CHARS

    // Compose foundation layout: arrangements.
    @JvmField val b: Arrangement.Horizontal = Arrangement.Start
    /**
     * Top packs the children against the top edge and leaves any free space below them.
     */
    @JvmField val d: Arrangement.Vertical = Arrangement.Top
    /**
     * SpaceBetween puts the first and last children at the two edges and splits the free space
     * evenly between neighbours; it works on either axis.
     */
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    // Compose UI.
    @JvmStatic internal fun U(node: DelegatableNode): LayoutNode = node.requireLayoutNode()

    /** The app's captcha page (c): [onToken] gets its ticket and random string, [onDismiss] its closing. */
    @JvmStatic
    fun c(url: String, onToken: (Any?, Any?) -> Any?, onDismiss: zo0, composer: Composer, changed: Int) {
        composeWith(composer) { CaptchaDialog(url, onToken, onDismiss) }
    }
}
