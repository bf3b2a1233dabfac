/*
 * Removes a highlight. The server call comes first, and only a successful response deletes the
 * local row and publishes the id. A failed or throwing call leaves the local highlight in place.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import teltarel.cubox.ink.CuboxApp
import unnamed.CardMarkDbOperation as DeleteMark

/**
 * The reader's block that removes a highlight on the server and, once it is gone there, locally; [markEvents]
 * then holds its id.
 */
class RemoveMarkTask(
    private val cardId: String,
    private val markId: String,
    private val context: Context,
    private val scope: CoroutineScope,
    private val markEvents: MutableState<Any?>,
    private val bridge: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = (context.applicationContext as CuboxApp).container
        val response = try {
            container.markApi().removeMark(cardId, markId)
        } catch (e: Exception) {
            // The exception is logged and the task ends without touching local data.
            Log.w("ReaderScreen", "onRemoveMark: API exception: ${e.message}", e)
            return
        }
        if (!response.isSuccess) return
        // Deleted before markEvents is set, so anything that reacts to the id finds the row
        // already gone.
        RoomUtils.execute(DeleteMark(markId, 6), container.database().markDao().db, false, true)
        markEvents.value = markId
    }
}
