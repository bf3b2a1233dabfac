package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * R8-merged holder; here the app's buttons: a the filled one, b the outlined one, c a text link. The last Int of a
 * and c is the mask of defaulted arguments (4 the modifier, 8 enabled).
 */
object xy0 {
    @JvmStatic
    fun a(text: String, onClick: zo0, modifier: Modifier?, enabled: Boolean, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        (primaryButtonLambda as ComposableLambda).invoke(
            text, onClick, modifier.orDefault(defaults), defaults and 8 != 0 || enabled, composer, 0,
        )
    }

    @JvmStatic
    fun b(text: String, onClick: zo0, modifier: Modifier?, loading: Boolean, style: Any?, composer: Composer, changed: Int) {
        (secondaryButtonLambda as ComposableLambda).invoke(text, onClick, modifier ?: Modifier, loading, composer, 0)
    }

    @JvmStatic
    fun c(text: String, onClick: zo0, modifier: Modifier?, enabled: Boolean, color: Long, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        (linkButtonLambda as ComposableLambda).invoke(
            text, onClick, modifier.orDefault(defaults), defaults and 8 != 0 || enabled, color(color), composer, 0,
        )
    }

    private fun Modifier?.orDefault(defaults: Int): Modifier = if (this == null || defaults and 4 != 0) Modifier else this
}
