package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object yj {
    // Compose runtime.
    @JvmStatic fun H(key: Int, block: Any, composer: px): ComposableLambda = composeWith(composer) { rememberComposableLambda(key, true, block) }
}
