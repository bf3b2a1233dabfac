@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.flow.StateFlow

object t91 {
    // Compose runtime: collectAsState (its state is produceState's, a MutableState).
    @JvmStatic fun B(flow: StateFlow<Any?>, composer: px): MutableState<Any?> =
        composeWith(composer) { flow.collectAsState() } as MutableState<Any?>

    // Compose UI.
    @JvmField val f: Shape = RectangleShape
}
