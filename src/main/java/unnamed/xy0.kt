package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * R8-merged holder; here the app's buttons: a the filled one, b the outlined one, c a text link. The last Int of a
 * and c is the mask of defaulted arguments (4 the modifier, 8 enabled).
 */
object xy0 {
    @JvmStatic
    fun a(text: String, onClick: zo0, modifier: Modifier?, enabled: Boolean, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        composeWith(composer) { PrimaryButton(text, onClick, modifier.orDefault(defaults), defaults and 8 != 0 || enabled) }
    }

    @JvmStatic
    fun b(text: String, onClick: zo0, modifier: Modifier?, loading: Boolean, style: Any?, composer: Composer, changed: Int) {
        composeWith(composer) { SecondaryButton(text, onClick, modifier ?: Modifier, loading) }
    }

    @JvmStatic
    fun c(text: String, onClick: zo0, modifier: Modifier?, enabled: Boolean, color: Long, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        composeWith(composer) { LinkButton(text, onClick, modifier.orDefault(defaults), defaults and 8 != 0 || enabled, color(color)) }
    }

    private fun Modifier?.orDefault(defaults: Int): Modifier = if (this == null || defaults and 4 != 0) Modifier else this
}
