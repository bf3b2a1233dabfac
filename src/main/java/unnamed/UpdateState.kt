package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// StateFlowImpl.updateState (private): no expected state sets the value, as the value setter does.
fun <T> MutableStateFlow<T>.updateState(expect: T?, new: T): Boolean = if (expect == null) { value = new; true } else compareAndSet(expect, new)
