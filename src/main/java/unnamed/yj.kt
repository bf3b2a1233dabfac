@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kotlin.coroutines.CoroutineContext

/** A holder that R8 merged from several libraries. */
object yj {
    @JvmStatic
    fun P(context: CoroutineContext, countOrElement: Any?): Any? = kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)

    @JvmStatic
    fun K(context: CoroutineContext, oldState: Any?) = kotlinx.coroutines.internal.restoreThreadContext(context, oldState)

    // Compose foundation: a solid background in a shape.
    @JvmStatic fun g(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    // Compose runtime.
    @JvmStatic fun H(key: Int, block: Any, composer: px): ComposableLambda = composeWith(composer) { rememberComposableLambda(key, true, block) }
}
