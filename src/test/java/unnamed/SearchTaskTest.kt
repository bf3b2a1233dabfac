/*
 * Runs SearchTask directly as a suspending block against a TextFieldSelectionManager whose
 * behaviours always suggest the whole text. The first call must ask with the field text and
 * current selection, then replace the selection through onValueChange. The second call already
 * covers the whole text, so it must cause no further change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchTaskTest {

    @Test
    fun aSuggestedWiderSelectionReplacesTheFieldSelection() {
        val asked = mutableListOf<Pair<CharSequence, TextRange>>()
        val behaviors = object : PlatformSelectionBehaviors {
            override suspend fun suggestSelectionForLongPressOrDoubleClick(text: CharSequence, selection: TextRange): TextRange? =
                TextRange(0, text.length).also { asked += text to selection }
            override suspend fun onShowContextMenu(text: CharSequence, selection: TextRange) {}
        }
        val changes = mutableListOf<TextFieldValue>()
        val manager = TextFieldSelectionManager().apply {
            value = TextFieldValue("hello world", TextRange(6, 11))
            offsetMapping = OffsetMapping.Identity
            onValueChange = { changes += it }
        }
        fun suggest(selection: TextRange) = runBlocking {
            // Passes selection.packedValue as well as the range itself. The task is cast to a
            // CoroutineScope receiver so it can run in runBlocking's scope.
            val task = SearchTask(behaviors, "hello world", selection.packedValue, selection, manager, OffsetMapping.Identity, null)
            (task as suspend CoroutineScope.() -> Unit)(this)
        }

        suggest(TextRange(6, 11))
        assertEquals(listOf("hello world" to TextRange(6, 11)), asked.map { it.first.toString() to it.second })
        assertEquals(listOf(TextRange(0, 11)), changes.map { it.selection })
        assertEquals(TextRange(0, 11), manager.latestSelection)

        suggest(TextRange(0, 11))
        assertEquals(1, changes.size)
    }
}
