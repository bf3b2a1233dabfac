/*
 * Clears the toast after two seconds only if it still equals this message. A different message
 * stays, but if the same text was shown again in the meantime, this earlier task clears it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The reader's block (id 1) that shows [message] in [toast] for two seconds, unless another one replaced it. */
class ShowToastTask(private val message: String, private val toast: MutableState<Any?>, completion: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        if (toast.value == message) toast.value = null
    }
}
