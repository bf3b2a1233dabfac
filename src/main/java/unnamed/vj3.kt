@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester
import androidx.compose.foundation.text.contextmenu.modifier.textContextMenuToolbarHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** Merged holder: kotlin's closeFinally and foundation's text context menu toolbar handler. */
object vj3 {
    @JvmStatic
    fun i(closeable: AutoCloseable?, cause: Throwable?) = Coroutines.closeQuietly(closeable, cause)

    // Compose foundation.
    @JvmStatic internal fun F(
        modifier: Modifier, requester: ToolbarRequester, onShow: (suspend () -> Unit)?, onHide: (suspend () -> Unit)?,
        computeContentBounds: (LayoutCoordinates) -> Rect,
    ): Modifier = modifier.textContextMenuToolbarHandler(requester, onShow, onHide, computeContentBounds)
}
