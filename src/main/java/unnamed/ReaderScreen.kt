/*
 * Composes the reader screen. It gathers the card, the page settings, the app settings, the
 * account and the reader script, and puts up the WebView page only once all five are present. The
 * page's bridge and WebViewClient share one ReaderState, remembered per card, which also carries
 * the neighbour card ids that a launched effect loads. The settings panel saves changed page
 * settings through the view model, and a new page value re-keys and rebuilds the WebView.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.R
import teltarel.cubox.ink.data.db.entities.CardEntity
import unnamed.CardNavigationHandler as CardsQuery

/** The reader's route: a card, and the home feed tab (UNREAD or RECENT) whose list gives its previous and next cards. */
const val READER_ROUTE = "reader/{cardId}/{sourceTab}"

/**
 * The reader: the card's article in a WebView served by [WebViewRequestHandler] (page, images and fonts from the
 * cache or the server, the reader script started once the page is loaded), its messages handled through
 * [ReaderBridge], a top bar with the typography settings and the font picker (hidden when fullscreen), and a toast.
 * [onOpenCard] opens another card (the previous or next one of the list).
 */
@Composable
fun ReaderScreen(cardId: String, sourceTab: String, onOpenCard: (String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val container = (context.applicationContext as CuboxApp).container
    // Keyed by cardId, so each card gets its own view model rather than reusing the previous
    // card's.
    val viewModel = viewModel(key = cardId) { CardListViewModel(container, cardId) }
    val card by viewModel.countState.collectAsState()
    val settings by viewModel.settings.collectAsState()
    val fullscreen by viewModel.accountState.collectAsState()
    val fontMessage by viewModel.cardState.collectAsState()
    // These collect with an initial null and stay null until the first emission, which holds the
    // page back until then.
    val appSettings by container.settingsRepository().settings.collectAsState(null)
    val user by container.settings().settingsSource.collectAsState(null)
    val scope = rememberCoroutineScope()
    // Both ids are null until neighboursOf finishes.
    val neighbours = remember(cardId) { mutableStateOf<Pair<String?, String?>>(null to null) }
    // Remembered per card so that the bridge and the client keep one state across recompositions,
    // while the derived states follow neighbours once it is filled in.
    val state = remember(cardId) {
        ReaderState(cardId, viewModel, container, context, scope,
            derivedStateOf { neighbours.value.first }, derivedStateOf { neighbours.value.second }, onOpenCard)
    }
    // Not keyed by card, so a loaded script stays until the effect replaces it for the next card.
    val script = remember { mutableStateOf<String?>(null) }
    var showSettings by remember { mutableStateOf(false) }
    // Runs again for each new cardId, loading the neighbours first and then the script.
    LaunchedEffect(cardId) {
        neighbours.value = neighboursOf(container, cardId, sourceTab)
        script.value = readerScript(container)
    }
    Box(Modifier.fillMaxSize()) {
        // Copied to locals so that the null checks below smart-cast the delegated values.
        val open = card
        val page = settings
        val app = appSettings
        val account = user
        val text = script.value
        // Until every input is loaded, only the top bar and the toast are shown.
        if (open != null && page != null && app != null && account != null && text != null) {
            // key(page) makes any new PageSource dispose the AndroidView and build a new WebView
            // that loads with the new settings.
            key(page) { ReaderPage(state, open, page, app, account, text) }
        }
        if (!fullscreen) {
            Column(Modifier.background(Color.White)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { TopBar(open?.title.orEmpty(), onBack) }
                    TextButton(onClick = { showSettings = !showSettings }) { Text(stringResource(R.string.reader_settings)) }
                }
                if (showSettings && page != null) ReaderSettingsPanel(viewModel, page)
            }
        }
        // The bridge's toast message takes precedence over the font message, and null is passed
        // when there is neither.
        Toast(state.toastMessage.value as String? ?: fontMessage, Modifier.align(Alignment.BottomCenter).padding(24.dp))
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun ReaderPage(state: ReaderState, card: CardEntity, page: PageSource, app: AppSettings, user: UserInfo, script: String) {
    val container = state.markService
    // factory runs only when the AndroidView is created, so the WebView, bridge and client are
    // made once per key(page).
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        val fetcher = container.resourceFetcher.value as ResourceFetcher
        val baseUrl = fetcher.articleUrl(user.accountId, card.articleName.orEmpty())
        WebView(context).apply {
            // JavaScript must be enabled before loading, or neither the reader script nor the
            // bridge can run.
            settings.javaScriptEnabled = true
            val bridge = ReaderBridge(state)
            bridge.webView = this
            // Stored in the state so that the page's event handlers can reach the bridge.
            state.marks.element = bridge
            // Registered under NAME, the global object that the page's script calls.
            addJavascriptInterface(bridge, ReaderBridge.NAME)
            // The client receives the link opener, the base URL and its header, and new states for
            // the script, the page settings, 100, the region, the environment and the card's saved
            // line and anchor. It also gets the resume flags it shares through state.
            webViewClient = WebViewRequestHandler(
                Ref.ObjectRef<Any?>().apply { element = { url: Any? -> openLink(context, url as String) } },
                container, baseUrl, fetcher.headerFor(HeaderType.DEFAULT), Ref.ObjectRef<Any?>().apply { element = false },
                mutableStateOf(script), mutableStateOf(page), mutableStateOf(100), mutableStateOf(app.region), mutableStateOf(app.environment),
                mutableStateOf(card.articleReadLine), mutableStateOf(card.articleTotalLine), mutableStateOf(card.articleAnchorText),
                state.pendingResume, state.resumeShown, bridge, state.viewModel, state.scope, mutableStateOf(false),
            )
            // Loaded last, after the client and the bridge are in place, so that the first request
            // goes through the handler.
            loadUrl(baseUrl)
        }
    })
}

/** Font size, line height and margins, one step down or up each, and the fonts to choose from. */
@Composable
private fun ReaderSettingsPanel(viewModel: CardListViewModel, page: PageSource) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Each step saves a whole copy of the page settings: font size 16 with + gives 17, line
        // height 1.6 with − gives 1.5, and padding 20 with + gives 24.
        Stepper(stringResource(R.string.reader_font_size)) { viewModel.saveSettings(page.copy(fontSize = page.fontSize + it)) }
        Stepper(stringResource(R.string.reader_line_height)) { viewModel.saveSettings(page.copy(lineHeight = page.lineHeight + it / 10f)) }
        Stepper(stringResource(R.string.reader_margins)) { viewModel.saveSettings(page.copy(paddingPx = page.paddingPx + it * 4)) }
        Row {
            (listOf("SystemDefault") + FontCatalog.fonts.keys).forEach { key ->
                val name = if (key == "SystemDefault") stringResource(R.string.reader_font_system) else key
                // The current font key is marked with a bullet, and selectFontKey gets an empty
                // completion.
                TextButton(onClick = { viewModel.selectFontKey(key) {} }) { Text(if (key == page.fontKey) "• $name" else name) }
            }
        }
    }
}

@Composable
private fun Stepper(label: String, onStep: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // Steps are -1 or +1, and each caller scales them for its own field.
        TextButton(onClick = { onStep(-1) }) { Text("−") }
        TextButton(onClick = { onStep(1) }) { Text("+") }
    }
}

private fun openLink(context: Context, url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the view, and runCatching drops any
    // failure, such as no app to open the url.
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The cards before and after [cardId] in the list of the feed tab [sourceTab]. */
@Suppress("UNCHECKED_CAST")
private suspend fun neighboursOf(container: AppContainer, cardId: String, sourceTab: String): Pair<String?, String?> {
    // UNREAD picks one query and any other tab picks the other.
    val query = CardsQuery(if (sourceTab == "UNREAD") 19 else 18)
    val ids = (RoomUtils.execute(query, container.database().cardDao().db, true, false) as List<CardEntity>).map { it.cardId }
    // Example: with ids [a, b, c], card b gives (a, c) and card a gives (null, b); a card missing
    // from the list has index -1 and gives (null, first id).
    val index = ids.indexOf(cardId)
    return ids.getOrNull(index - 1) to ids.getOrNull(index + 1)
}

/** The reader script from the server, kept in the resource cache (CoroutineBlock 5 and 6); "" when it cannot be had. */
@Suppress("UNCHECKED_CAST")
private suspend fun readerScript(container: AppContainer): String = withContext(Schedulers.io) {
    // The whole lookup runs on the IO dispatcher.
    val fetcher = container.resourceFetcher.value as ResourceFetcher
    // Plain concatenation, so the configured base must end where the path can follow.
    val url = fetcher.config.value() + "clientjs/reader.js"
    (CoroutineBlock(fetcher, url, null, 5) as suspend CoroutineScope.() -> Any?).invoke(this)
    // When nothing is cached after block 5, the screen gets an empty script instead of waiting.
    val cached = fetcher.findCached(url) ?: return@withContext ""
    (CoroutineBlock(cached, null, 6) as suspend CoroutineScope.() -> Any?).invoke(this) as String? ?: ""
}
