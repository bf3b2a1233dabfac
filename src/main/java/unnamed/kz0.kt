/*
 * Adapts a spacer, string resources, the TopBar, and a divider to calls that pass the composer
 * explicitly; each function runs its composable through composeWith.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A holder that R8 merged from several libraries. */
object kz0 {
    // Compose foundation layout.
    @JvmStatic fun m(composer: px, modifier: Modifier) = composeWith(composer) { Spacer(modifier) }

    // Compose UI: string resources.
    @JvmStatic fun R(id: Int, composer: px): String = composeWith(composer) { stringResource(id) }
    /**
     * The untyped array is cast so it can be spread as varargs. Its elements fill the resource's
     * format arguments in order, as String.format does.
     */
    @JvmStatic fun S(id: Int, args: Array<Any?>, composer: px): String = composeWith(composer) { stringResource(id, *(args as Array<out Any>)) }

    @JvmStatic
    fun h(title: String, navigationIcon: Any?, onBack: zo0, actions: Any?, composer: Composer, changed: Int) {
        composeWith(composer) { TopBar(title, onBack) }
    }

    @JvmStatic
    fun c(modifier: Any?, composer: Composer, changed: Int) {
        // The divider takes its colour from yy0.b at 20% alpha.
        composeWith(composer) { HorizontalDivider(color = color(yy0.b).copy(alpha = 0.2f)) }
    }
}
