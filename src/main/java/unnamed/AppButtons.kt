/*
 * Adapts calls that carry a Composer and bit masks to the app's button composables, composing them
 * with that Composer through composeWith. The changed flags and the style are never used; only the
 * modifier and enabled defaults are resolved here.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The app's buttons as the sign-in screen calls them: the filled one, the outlined one and a text link. The last Int
 * of primary and link is the mask of defaulted arguments (4 the modifier, 8 enabled).
 */
object AppButtons {
    @JvmStatic
    fun primary(text: String, onClick: zo0, modifier: Modifier?, enabled: Boolean, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        composeWith(composer) { PrimaryButton(text, onClick, modifier.orDefault(defaults), defaults and 8 != 0 || enabled) }
    }

    @JvmStatic
    fun secondary(text: String, onClick: zo0, modifier: Modifier?, loading: Boolean, style: Any?, composer: Composer, changed: Int) {
        composeWith(composer) { SecondaryButton(text, onClick, modifier ?: Modifier, loading) }
    }

    @JvmStatic
    fun link(text: String, onClick: zo0, modifier: Modifier?, enabled: Boolean, color: Long, style: Any?, composer: Composer, changed: Int, defaults: Int) {
        composeWith(composer) { LinkButton(text, onClick, modifier.orDefault(defaults), defaults and 8 != 0 || enabled, color(color)) }
    }

    /**
     * A null modifier or bit 4 gives the empty Modifier. For example, defaults 12 yields the empty
     * Modifier and enabled true, whatever was passed.
     */
    private fun Modifier?.orDefault(defaults: Int): Modifier = if (this == null || defaults and 4 != 0) Modifier else this
}
