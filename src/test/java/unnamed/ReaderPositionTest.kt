/*
 * Opens a card that has a stored reading position, replays the page's load through
 * WebViewRequestHandler.onPageFinished, and then posts onPageChange messages through ReaderBridge.
 * Only the first page change after opening should raise the resume toast. Each change writes the
 * page, total and anchor into the stored card and into the view model's page info.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import teltarel.cubox.ink.R

/** The reading position: resumed on opening (the page's load, then its page changes) and saved into the card. */
@RunWith(RobolectricTestRunner::class)
class ReaderPositionTest {
    private val fixture = SignedInFixture()

    @After
    fun stop() = fixture.close()

    @Test
    fun aPageChangeSavesThePositionAndTheFirstOneAfterOpeningShowsTheResumeMessage() {
        val card = fixture.addCard { it.copy(articleReadLine = 3, articleTotalLine = 10, articleAnchorText = "Chapter two") }
        val viewModel = fixture.open(card.cardId)
        // The saved position is read back from the view model and fed into the handler's position
        // states.
        val saved = viewModel.countState.value!!
        val state = ReaderState(card.cardId, viewModel, fixture.container, fixture.container.app, MainScope(),
            mutableStateOf(null), mutableStateOf(null), {})
        val bridge = ReaderBridge(state)
        // The handler shares state.pendingResume and state.resumeShown with ReaderState, so the
        // load and the bridge's page-change handling act on the same resume flags. The handler is
        // kept only for its onPageFinished call.
        WebViewRequestHandler(Ref.ObjectRef<Any?>(), fixture.container, "", emptyMap<String, String>(),
            Ref.ObjectRef<Any?>().apply { element = false }, mutableStateOf(""), mutableStateOf(viewModel.settings.value),
            mutableStateOf(100), mutableStateOf(null), mutableStateOf(null), mutableStateOf(saved.articleReadLine),
            mutableStateOf(saved.articleTotalLine), mutableStateOf(saved.articleAnchorText), state.pendingResume, state.resumeShown,
            bridge, viewModel, state.scope, mutableStateOf(false)).onPageFinished(null, "")

        fun pageChange(page: Int, anchor: String) {
            bridge.postMessage("""{"action":"onPageChange","payload":{"page":$page,"totalPages":12,"anchorText":"$anchor"}}""")
            // Waiting on the view model scope's Job makes sure the save has finished before the
            // stored card is read.
            fixture.settle(viewModel.viewModelScope.coroutineContext[Job]!!)
        }
        pageChange(3, "Chapter two")
        assertEquals(fixture.container.getString(R.string.reader_resumed_position), state.toastMessage.value)
        // Clearing the toast lets the next assertion show that the second change sets none.
        state.toastMessage.value = null
        pageChange(4, "Chapter three")
        assertNull(state.toastMessage.value)
        // The stored card holds page 4 of 12 with the new anchor, replacing the seeded 3 of 10.
        val stored = fixture.card(card.cardId)!!
        assertEquals(Triple(4, 12, "Chapter three"), Triple(stored.articleReadLine, stored.articleTotalLine, stored.articleAnchorText))
        assertEquals(PageInfo(4, 12, false, false), viewModel.layoutState.value)
    }
}
