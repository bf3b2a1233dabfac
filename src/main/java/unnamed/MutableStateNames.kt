package unnamed

import androidx.compose.runtime.MutableState

// Compose MutableState under the name dq1 (its value is read through State's getValue in ComposeRuntimeNames).

typealias dq1 = MutableState<Any?>
