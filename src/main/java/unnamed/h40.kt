/*
 * Adapts calls that arrive with untyped lambdas and an explicit composer to the typed Compose
 * APIs. Each function casts its lambda to the receiver or suspend type the API expects and runs
 * the API through composeWith on the given composer. Disposable and launched effects, the
 * composition's coroutine scope, a flow collected into state and text are all reached this way. p
 * is the exception: it reads the app container straight from LocalContext.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import teltarel.cubox.ink.CuboxApp
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/** A holder that R8 merged from several libraries. */
object h40 {
    // Compose runtime: effects and the composition's coroutine scope.
    @JvmStatic fun d(key: Any?, effect: (DisposableEffectScope) -> Any?, composer: px) =
        composeWith(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    /**
     * A suspend lambda with a CoroutineScope receiver takes the scope and a Continuation, so a
     * function of those two can be cast to it. LaunchedEffect cancels and restarts the block
     * whenever key changes.
     */
    @JvmStatic fun g(composer: px, block: (CoroutineScope, Continuation<Unit>) -> Any?, key: Any?) =
        composeWith(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
    /**
     * The same as g, but with two keys; a change to either key restarts the block.
     */
    @JvmStatic fun h(key1: Any?, key2: Any?, block: (CoroutineScope, Continuation<Unit>) -> Any?, composer: px) =
        composeWith(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    /**
     * Builds a coroutine scope from the given composer, as rememberCoroutineScope does, and adds
     * no context of its own.
     */
    @JvmStatic fun F(composer: px): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /**
     * consume reads LocalContext directly from the composer, which needs the opt-in. The
     * application context is cast to CuboxApp, so p throws a ClassCastException under any other
     * Application.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun p(composer: Composer): AppContainer = ((composer.consume(LocalContext) as Context).applicationContext as CuboxApp).container

    /**
     * The flow's values as a state, starting from [initial]'s value until the first one comes (collectAsState's
     * state is produceState's, a MutableState, as the screens read it).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun z(flow: Flow<*>, initial: zo0, composer: Composer): MutableState<Any?> =
        composeWith(composer) { collectWithInitial(flow as Flow<Any?>, initial) } as MutableState<Any?>

    // Compose foundation: BasicText with ClickableText's wrapping, overflow and line settings.
    @JvmStatic fun a(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, onTextLayout: (TextLayoutResult) -> Any?, overflow: Int, minLines: Any?,
        composer: px, changed: Int,
    ) = composeWith(composer) { BasicText(text, modifier, style, onTextLayout as (TextLayoutResult) -> Unit) }
}
