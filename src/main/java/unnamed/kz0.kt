@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object kz0 {
    // Compose foundation layout.
    @JvmStatic fun m(composer: px, modifier: Modifier) = composeWith(composer) { Spacer(modifier) }

    // Compose UI: string resources.
    @JvmStatic fun R(id: Int, composer: px): String = composeWith(composer) { stringResource(id) }
    @JvmStatic fun S(id: Int, args: Array<Any?>, composer: px): String = composeWith(composer) { stringResource(id, *(args as Array<out Any>)) }
}
