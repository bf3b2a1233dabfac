package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.flow.StateFlow

object t91 {
    // Compose runtime.
    @JvmStatic fun B(flow: StateFlow<Any?>, composer: px): State<Any?> = composeWith(composer) { flow.collectAsState() }

    // Compose UI.
    @JvmField val f: Shape = RectangleShape
}
