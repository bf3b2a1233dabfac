/*
 * Calls the mark API first and touches the database only after a successful response, so a failed
 * or thrown request leaves the stored highlight as it was. The row is then reloaded by id and
 * written back through insertAll with only its note and colour changed.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.data.db.entities.MarkEntity
import unnamed.CardMarkDbOperation as MarkById

/**
 * The reader's block that sends a highlight's note (null: none) and colour (0: unchanged) to the server and, once
 * it accepts them, keeps them in the local highlight.
 */
class UpdateMarkAction(
    private val cardId: String,
    private val markId: String,
    private val noteText: String?,
    private val colorType: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = CuboxApp.instance.container
        val response = try {
            container.markApi().updateMark(cardId, markId, noteText, colorType)
        } catch (e: Exception) {
            Log.w("ReaderScreen", "onUpdateMark: API exception: ${e.message}", e)
            return
        }
        if (!response.isSuccess) return
        val dao = container.database().markDao()
        val mark = RoomUtils.execute(MarkById(markId, 8), dao.db, true, false) as MarkEntity? ?: return
        // The note is written as given, so null clears it; colour 0 keeps the stored colour, so a
        // stored 2 stays 2.
        dao.insertAll(listOf(mark.copy(noteText = noteText, colorType = if (colorType == 0) mark.colorType else colorType)))
    }
}
