@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.StateFlow

object t91 {
    // Compose runtime: collectAsState (its state is produceState's, a MutableState).
    @JvmStatic fun B(flow: StateFlow<Any?>, composer: px): MutableState<Any?> =
        composeWith(composer) { flow.collectAsState() } as MutableState<Any?>

    // Compose foundation: padding and clickable in their default-argument forms, the values given
    // in order for the clear bits of the mask (padding: start/horizontal, top/vertical, end, bottom).
    @JvmStatic fun E0(modifier: Modifier, first: Float, second: Float, mask: Int): Modifier {
        val (horizontal, vertical) = givenInOrder(mask, 2, first, second)
        return modifier.padding(Dp(horizontal), Dp(vertical))
    }
    @JvmStatic fun F0(modifier: Modifier, first: Float, second: Float, mask: Int): Modifier {
        val (start, top, end, bottom) = givenInOrder(mask, 4, first, second)
        return modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    }
    private fun givenInOrder(mask: Int, count: Int, vararg values: Float): List<Float> {
        var next = 0
        return List(count) { bit -> if (mask and (1 shl bit) != 0) 0f else values[next++] }
    }
    @JvmStatic fun z(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick() }

    // Compose UI.
    @JvmField val f: Shape = RectangleShape
}
