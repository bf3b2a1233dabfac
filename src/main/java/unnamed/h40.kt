@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object h40 {
    // Compose runtime: effects and the composition's coroutine scope.
    @JvmStatic fun d(key: Any?, effect: (DisposableEffectScope) -> Any?, composer: px) =
        composeWith(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    @JvmStatic fun g(composer: px, block: (CoroutineScope, Continuation<Unit>) -> Any?, key: Any?) =
        composeWith(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun h(key1: Any?, key2: Any?, block: (CoroutineScope, Continuation<Unit>) -> Any?, composer: px) =
        composeWith(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun F(composer: px): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    // Compose foundation: BasicText with ClickableText's wrapping, overflow and line settings.
    @JvmStatic fun a(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, onTextLayout: (TextLayoutResult) -> Any?, overflow: Int, minLines: Any?,
        composer: px, changed: Int,
    ) = composeWith(composer) { BasicText(text, modifier, style, onTextLayout as (TextLayoutResult) -> Unit) }
}
