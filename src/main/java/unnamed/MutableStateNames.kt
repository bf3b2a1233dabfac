package unnamed

import androidx.compose.runtime.MutableState

// Compose MutableState under the names MutableText and dq1 (issue 3), with the accessor forms that
// the decompiled code calls.

typealias dq1 = MutableState<Any?>

fun <T> MutableState<T>.getValue(): T = value
