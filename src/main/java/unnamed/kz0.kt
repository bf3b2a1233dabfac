@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.res.stringResource

object kz0 {
    // Compose UI: string resources.
    @JvmStatic fun R(id: Int, composer: px): String = composeWith(composer) { stringResource(id) }
    @JvmStatic fun S(id: Int, args: Array<Any?>, composer: px): String = composeWith(composer) { stringResource(id, *(args as Array<out Any>)) }
}
