/*
 * Plays onCreateMark, onUpdateMark and onRemoveMark messages through ReaderBridge. It then checks
 * the stub server's marks, the locally stored marks and the script the bridge evaluates in the
 * WebView. ReaderState runs on a scope built on its own Job. After each message, post waits until
 * that Job has no children left, so every launched coroutine has finished before the assertions
 * run.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Highlights made, changed and removed on the page, played through ReaderBridge as the page's script posts them. */
@RunWith(RobolectricTestRunner::class)
class ReaderHighlightTest {
    private val fixture = SignedInFixture()
    private val card = fixture.addCard()
    private val job = Job()
    private val state = ReaderState(card.cardId, fixture.open(card.cardId), fixture.container, fixture.container.app,
        CoroutineScope(job + Dispatchers.Main), mutableStateOf(null), mutableStateOf(null), {})
    /**
     * A real Robolectric WebView records evaluated scripts. Storing the bridge in state.marks lets
     * the state reach it.
     */
    private val bridge = ReaderBridge(state).also { it.webView = WebView(fixture.container.app); state.marks.element = it }

    @After
    fun stop() = fixture.close()

    private fun post(action: String, payload: String) {
        bridge.postMessage("""{"action":"$action","payload":$payload}""")
        fixture.waitFor { job.children.none() }
    }

    /**
     * This is null until the bridge evaluates any script.
     */
    private val lastScript get() = shadowOf(bridge.webView).lastEvaluatedJavascript

    @Test
    fun creatingAHighlightStoresTheServersMarkAndRenamesItOnThePageWhileAFailedOneStoresNothing() {
        // A create payload with an empty matchText and no text stores nothing and sends no script
        // back.
        post("onCreateMark", """{"markId":"local-2","matchText":"","startParentTagName":"P","endTextOffset":5}""")
        assertTrue(fixture.marks(card.cardId).isEmpty())
        assertNull(lastScript)

        // A successful create stores the mark under the server's id and tells the page to rename
        // local-1 to that id.
        post("onCreateMark", """{"markId":"local-1","text":"An article","startParentTagName":"P","endTextOffset":10,"colorType":2}""")
        val serverMark = fixture.stub.reader.marks.values.single()
        val stored = fixture.marks(card.cardId).single()
        assertEquals(serverMark.markId, stored.markId)
        assertEquals("An article", stored.text)
        assertEquals(2, stored.colorType)
        assertEquals(10, stored.endTextOffset)
        assertEquals("""cubox.updateMarkId({"markId":"local-1","newMarkId":"${serverMark.markId}"})""", lastScript)
    }

    @Test
    fun updatingAndRemovingAHighlight() {
        post("onCreateMark", """{"markId":"local-1","text":"An article","colorType":2}""")
        val markId = fixture.marks(card.cardId).single().markId

        // The update reaches both the server copy and the stored copy.
        post("onUpdateMark", """{"markId":"$markId","noteText":"A note","colorType":3}""")
        assertEquals("A note", fixture.stub.reader.marks.getValue(markId).noteText)
        assertEquals(listOf("A note" to 3), fixture.marks(card.cardId).map { it.noteText to it.colorType })

        // Removal empties both stores and publishes the removed id on markEvents.
        post("onRemoveMark", """{"markId":"$markId"}""")
        assertTrue(fixture.stub.reader.marks.isEmpty())
        assertTrue(fixture.marks(card.cardId).isEmpty())
        assertEquals(markId, state.markEvents.value)
    }
}
