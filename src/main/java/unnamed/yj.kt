@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext

/** Merged holder: kotlinx.coroutines' thread-context update and restore (issue 3's members; the Compose ones are issue 5's). */
object yj {
    @JvmStatic
    fun P(context: CoroutineContext, countOrElement: Any?): Any? = kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)

    @JvmStatic
    fun K(context: CoroutineContext, oldState: Any?) = kotlinx.coroutines.internal.restoreThreadContext(context, oldState)
}
