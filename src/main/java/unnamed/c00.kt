@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.ContentPainterElement

/** Coil's ContentPainterElement: draws the painter aligned and scaled in the node's bounds. */
fun c00(painter: Painter, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?): Modifier =
    ContentPainterElement(painter, alignment!!, contentScale!!, alpha, colorFilter)
