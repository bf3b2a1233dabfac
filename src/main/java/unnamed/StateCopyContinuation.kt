@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

// Mode 0 freezes the preferences returned by the transform, mode 1 hands a mutable copy
// to the transform and returns it, any other mode just runs the block in the scope.
@Suppress("UNCHECKED_CAST")
internal fun StateCopyContinuation(next: Function<*>, mode: Int): suspend (Any?) -> Any? = { value ->
    when (mode) {
        0 -> {
            val prefs = (next as suspend (MutablePreferences) -> Any?)(value as MutablePreferences) as MutablePreferences
            prefs.freeze()
            prefs
        }
        1 -> {
            // The transform edits a copy, so the incoming map is untouched. The transform's own
            // result is dropped and the copy is returned.
            val copy = MutablePreferences(LinkedHashMap((value as MutablePreferences).asMap()), false)
            (next as suspend (MutablePreferences) -> Any?)(copy)
            copy
        }
        else -> {
            (next as suspend (CoroutineScope) -> Any?)(value as CoroutineScope)
            // The block's result is discarded.
            Unit
        }
    }
}
