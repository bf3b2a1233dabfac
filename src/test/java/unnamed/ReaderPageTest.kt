/*
 * Calls WebViewRequestHandler's shouldInterceptRequest and shouldOverrideUrlLoading directly with
 * hand-built WebResourceRequests, and runs the resource cache through CoroutineBlock. The stub
 * server holds one article card, and baseUrl is that article's URL as the fetcher builds it. The
 * tests close the stub partway through, so any later response can only come from what the earlier
 * requests cached.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reader page's requests and links, played as the WebView makes them (WebViewRequestHandler), and its resource cache. */
@RunWith(RobolectricTestRunner::class)
class ReaderPageTest {
    private val fixture = SignedInFixture()
    private val fetcher = fixture.container.resourceFetcher.value as ResourceFetcher
    private val opened = mutableListOf<Any?>()
    private val card = fixture.stub.reader.addCard(fixture.account, "<p>An article</p>")
    private val baseUrl = fetcher.articleUrl(fixture.account.userId, card.articleName)
    /**
     * The first ObjectRef holds the callback for links the handler hands out, which records them
     * in opened. The other states start empty or at fixed values that these tests do not read.
     */
    private val handler = WebViewRequestHandler(
        Ref.ObjectRef<Any?>().apply { element = { url: Any? -> opened.add(url) } }, fixture.container, baseUrl,
        fetcher.headerFor(HeaderType.DEFAULT), Ref.ObjectRef<Any?>().apply { element = false }, mutableStateOf(""),
        mutableStateOf(null), mutableStateOf(100), mutableStateOf(null), mutableStateOf(null), mutableStateOf(0), mutableStateOf(0),
        mutableStateOf(null), Ref.ObjectRef<Any?>(), Ref.ObjectRef<Any?>(), null, null, MainScope(), mutableStateOf(false),
    )

    @After
    fun stop() = fixture.close()

    /**
     * Every request is a GET with no headers. Only the main-frame flag varies.
     */
    private fun request(url: String, mainFrame: Boolean = false) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The view argument is null. The handler must return a response for every URL served here, and
     * the pair is its MIME type and full body.
     */
    private fun serve(url: String) = handler.shouldInterceptRequest(null, request(url))!!.let { it.mimeType to it.data.readBytes() }

    @Test
    fun servesTheArticleAnImageWithItsTypeAndAFontDownloadedThenFromTheCache() {
        val image = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)
        val imageUrl = fixture.stub.reader.addImage("cover.png", image)
        // The font file is read relative to the working directory and is the one the stub serves.
        val font = File("stubs/stub/fonts/DejaVuSerif.ttf").readBytes()
        val fontUrl = "https://fonts.example.org/font/font_DejaVuSerif"

        // The article is served as HTML, the image as PNG with its exact bytes, and the font as
        // TTF. Fetching the font also registers it in fontCatalog.
        assertEquals("text/html", serve(baseUrl).first)
        assertEquals("image/png", serve(imageUrl).first)
        assertArrayEquals(image, serve(imageUrl).second)
        val (fontType, fontBytes) = serve(fontUrl)
        assertEquals("font/ttf", fontType)
        assertArrayEquals(font, fontBytes)
        assertTrue(fixture.container.fontCatalog.value.contains("DejaVuSerif"))

        // With the stub closed, the article and font still come back unchanged, so both were kept
        // from the earlier requests.
        fixture.stub.close()
        assertEquals("<p>An article</p>", String(serve(baseUrl).second))
        assertArrayEquals(font, serve(fontUrl).second)
    }

    @Test
    fun theResourceCacheKeepsAPageAndReadsItBackOffline() {
        // run presents a CoroutineBlock as a suspend lambda and runs it to completion in
        // runBlocking.
        @Suppress("UNCHECKED_CAST")
        fun run(block: CoroutineBlock) = runBlocking { (block as suspend CoroutineScope.() -> Any?).invoke(this) }
        // The first block runs while the stub is up. Afterwards findCached must return an entry
        // for baseUrl, and a block built on that entry yields the article text with the stub
        // closed.
        run(CoroutineBlock(fetcher, baseUrl, null, 5))
        fixture.stub.close()
        assertEquals("<p>An article</p>", run(CoroutineBlock(fetcher.findCached(baseUrl)!!, null, 6)))
    }

    @Test
    fun otherLinksAreHandedOut() {
        // A main-frame link returns true and goes to the open callback. A sub-frame request
        // returns false and is not recorded.
        assertTrue(handler.shouldOverrideUrlLoading(null, request("https://example.org/elsewhere", mainFrame = true)))
        assertFalse(handler.shouldOverrideUrlLoading(null, request("https://example.org/frame")))
        assertEquals(listOf<Any?>("https://example.org/elsewhere"), opened)
    }
}
