/*
 * Tests the reader view model's settings and font choice directly, and its fullscreen and
 * next-card handling through ReaderBridge.postMessage as the page sends them. Each instance builds
 * a signed-in fixture with one card, that card's view model, a ReaderState and a bridge over it.
 * The ReaderState's open callback records which cards were requested. The fixture is closed after
 * every test.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import teltarel.cubox.ink.R

/** The reader's settings, font picker, fullscreen and next card, through its view model and the page's messages. */
@RunWith(RobolectricTestRunner::class)
class ReaderControlsTest {
    private val fixture = SignedInFixture()
    private val card = fixture.addCard()
    private val viewModel = fixture.open(card.cardId)
    private val opened = mutableListOf<String>()
    /**
     * The second mutable state holds "next-card", the id that reaching the end should open. The
     * callback collects every id opened.
     */
    private val state = ReaderState(card.cardId, viewModel, fixture.container, fixture.container.app, MainScope(),
        mutableStateOf(null), mutableStateOf("next-card"), { opened += it })
    private val bridge = ReaderBridge(state)

    @After
    fun stop() = fixture.close()

    /**
     * settle receives the Job of the view model's own scope, so it can wait for work launched
     * there.
     */
    private fun settle() = fixture.settle(viewModel.viewModelScope.coroutineContext[Job]!!)

    @Test
    fun readerSettingsAreSavedWithinTheirRanges() {
        // The values are clamped when saved: font size 50 becomes 41, line height 3.0 becomes 2.5,
        // and padding 5 rises to 10. The clamped values appear both in preferences and in the
        // settings flow.
        viewModel.saveSettings(PageSource(50, 3.0f, 5, "SystemDefault"))
        settle()
        val prefs = fixture.prefs()
        assertEquals(listOf<Any?>(41, 2.5f, 10), listOf(prefs[ReaderSettingsStore.READER_FONT_SIZE_KEY],
            prefs[ReaderSettingsStore.READER_LINE_HEIGHT_KEY], prefs[ReaderSettingsStore.READER_PADDING_PX_KEY]))
        assertEquals(PageSource(41, 2.5f, 10, "SystemDefault"), viewModel.settings.value)
    }

    @Test
    fun choosingAFontOfflineShowsTheOfflineMessageAndOnlineDownloadsAndAppliesIt() {
        var chosen = 0
        // Offline, selecting a font only puts the offline message into cardState and never calls
        // back.
        fixture.online(false)
        viewModel.selectFontKey("DejaVuSerif") { chosen++ }
        assertEquals(fixture.container.getString(R.string.reader_font_offline), viewModel.cardState.value)

        fixture.online(true)
        // Online, the same call downloads the font, adds it to the catalog, calls back once and
        // applies the key, and loading ends false.
        viewModel.selectFontKey("DejaVuSerif") { chosen++ }
        fixture.waitFor { chosen == 1 && viewModel.settings.value!!.fontKey == "DejaVuSerif" }
        assertTrue(fixture.container.fontCatalog.value.contains("DejaVuSerif"))
        assertFalse(viewModel.loading.value)
    }

    @Test
    fun fullscreenToggles() {
        // Each toggle message flips accountState. The first wait sees it true and the second sees
        // it false.
        bridge.postMessage("""{"action":"onToggleFullscreen"}""")
        fixture.waitFor { viewModel.accountState.value }
        assertTrue(viewModel.readerSettings.fullscreen)
        bridge.postMessage("""{"action":"onToggleFullscreen"}""")
        fixture.waitFor { !viewModel.accountState.value }
        assertFalse(fixture.container.readerSettings.fullscreen)
    }

    @Test
    fun reachingTheEndAsksOnceForTheNextCard() {
        // Two end messages and one start message together open the next card once.
        bridge.postMessage("""{"action":"onReachEnd"}""")
        bridge.postMessage("""{"action":"onReachEnd"}""")
        bridge.postMessage("""{"action":"onReachStart"}""")
        fixture.waitFor { opened.isNotEmpty() }
        assertEquals(listOf("next-card"), opened)
    }
}
