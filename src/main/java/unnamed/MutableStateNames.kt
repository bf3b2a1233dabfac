package unnamed

import androidx.compose.runtime.MutableState

// Compose MutableState under the name dq1, with the accessor form that the decompiled code calls.

typealias dq1 = MutableState<Any?>

fun <T> MutableState<T>.getValue(): T = value
