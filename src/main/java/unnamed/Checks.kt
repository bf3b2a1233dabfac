/*
 * Makes Compose UI's internal failure helper callable from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.internal.throwIllegalStateException

object Checks {
    // Compose UI: the failed precondition of a node walk.
    @JvmStatic fun fail(message: String) = throwIllegalStateException(message)
}
