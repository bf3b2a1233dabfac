/*
 * Runs once the reader page has started. It flags the page ready straight away, then, in a
 * coroutine on the given scope, loads the card's highlights and hands them to the page as one JSON
 * array through JavaScript.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import teltarel.cubox.ink.data.db.entities.MarkEntity
import unnamed.CardMarkDbOperation as MarksOfCard

/**
 * What the reader does once its page has started (id 3): it marks the page ready in [resultState] and gives the
 * page the card's saved highlights (cubox.setMarks).
 */
class PendingCall(
    private val viewModel: CardListViewModel,
    private val bridge: ReaderBridge,
    private val scope: CoroutineScope,
    private val resultState: MutableState<Any?>,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the launch, so marking the page ready never waits on the database
        // read.
        resultState.value = true
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val marks = RoomUtils.execute(MarksOfCard(viewModel.categoryId, 7), viewModel.dataSource.database().markDao().db, true, false) as List<MarkEntity>
            // org.json drops a key whose value is null, so a mark with no note or text reaches the
            // page without noteText or text.
            val list = JSONArray(marks.map { mark ->
                JSONObject().put("markId", mark.markId).put("text", mark.text).put("noteText", mark.noteText)
                    .put("colorType", mark.colorType).put("type", mark.type).put("seq", mark.seq)
                    .put("startParentTagName", mark.startParentTagName).put("startParentIndex", mark.startParentIndex)
                    .put("startTextOffset", mark.startTextOffset).put("endParentTagName", mark.endParentTagName)
                    .put("endParentIndex", mark.endParentIndex).put("endTextOffset", mark.endTextOffset)
            })
            // The array's text form is written in as the call's argument, and when no web view is
            // attached nothing is sent.
            bridge.webView?.evaluateJavascript("cubox.setMarks($list)", null)
        }
    }
}
