/*
 * Adapts a MutableState to a one-argument callback that writes the value it is given and returns
 * Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Sets a flag state (id 5: the password's visibility) to the value given. */
class StateSetterLambda(private val state: MutableState<Any?>, private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
