package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** Library composables that the decompiled code calls with its Composer by hand (composeWith). */
object LibraryComposables {
    // Compose runtime (SnapshotState).
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: px): State<Any?> = composeWith(composer) { rememberUpdatedState(value) }
}
