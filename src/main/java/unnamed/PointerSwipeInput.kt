/*
 * Keeps a running press count and the previous press, with the view configuration a caller
 * compares consecutive presses against.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

/**
 * Compose foundation's private ClicksCounter (SelectionGestures.kt): the presses counted so far and
 * the last one, which the selection gesture block compares with the next.
 */
class PointerSwipeInput(val viewConfiguration: ViewConfiguration) {
    var clicks: Int = 0
    var previous: PointerInputChange? = null
}
