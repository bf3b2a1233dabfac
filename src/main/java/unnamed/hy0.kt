package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState

object hy0 {
    // Compose runtime (SnapshotState).
    @JvmStatic fun r(value: Any?): MutableState<Any?> = mutableStateOf(value)
    @JvmStatic fun v(value: Any?, composer: px): State<Any?> = composeWith(composer) { rememberUpdatedState(value) }
}
