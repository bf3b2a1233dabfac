@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

object h40 {
    // Compose runtime: effects and the composition's coroutine scope.
    @JvmStatic fun d(key: Any?, effect: (DisposableEffectScope) -> Any?, composer: px) =
        composeWith(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    @JvmStatic fun g(composer: px, block: (CoroutineScope, Continuation<Unit>) -> Any?, key: Any?) =
        composeWith(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun h(key1: Any?, key2: Any?, block: (CoroutineScope, Continuation<Unit>) -> Any?, composer: px) =
        composeWith(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun F(composer: px): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}
