/*
 * Runs the WeChat sign-in screen and account verification against the server that StubFixture
 * starts and closes after each test. The first test shows the real screen in a ComposeHarness,
 * takes the token from the server's sign-in page and hands it to the registered bridge, as the
 * page's script would. The second calls SignInRepository.verifyAccount directly, first with a
 * wrong code, then with the issued one.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** Token sign-in (the wechat_login screen) and account verification, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val fixture = StubFixture()
    private val container = fixture.container
    private val stub = fixture.stub

    @After
    fun stop() = fixture.close()

    /**
     * Searches the view tree depth first for the first WebView and returns null when there is
     * none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theTokenThatWeChatHandsBackStoresTheSession() {
        val account = stub.addAccount("reader@example.org", null)
        var signedIn = false
        val screen = ComposeHarness { WeChatLoginScreen(container) { signedIn = true } }
        val webView = findWebView(screen.activity.window.decorView)!!
        // stub.url ends in a slash, and pageUrl strips one trailing slash before it adds the path,
        // so the two addresses agree.
        assertEquals(stub.url + "wechat/authorize.html", shadowOf(webView).lastLoadedUrl)
        // WeChat's page, played as the WebView would show it for the signed-up account: its button hands the token on.
        val page = URL(stub.url + "wechat/authorize.html?account=reader@example.org").readText()
        // The page's button calls onToken with a quoted token of word characters; the regex
        // captures the first such token.
        val token = Regex("onToken\\('(\\w+)'\\)").find(page)!!.groupValues[1]
        (shadowOf(webView).getJavascriptInterface(WeChatBridge.NAME) as WeChatBridge).onToken(token)
        // The bridge posts to the main looper and the sign-in runs in a coroutine, so the test
        // waits for onDone to set the flag.
        fixture.waitFor { signedIn }
        assertEquals(token, container.accountStore().token())
        assertEquals(listOf(token), stub.tokensOf(account))
        // Signing in this way also stores the privacy agreement in preferences.
        assertEquals(true, fixture.prefs()[ReaderSettingsStore.AGREE_PRIVACY_KEY])
    }

    @Test
    fun verificationSucceedsWithTheRightCodeAndReportsTheServersMessageOtherwise() {
        val account = stub.addAccount("13800000000", null)
        val code = stub.signIn.issueCode("13800000000")
        val repository = SignInRepository(container)
        // The wrong code is chosen so that it can never equal the issued one.
        val wrong = runBlocking { repository.verifyAccount(null, "13800000000", if (code == "0000") "1111" else "0000", "new password") }
        assertEquals(RequestFailedResult("Wrong or expired code", 400), wrong)
        // A failed verification leaves the stored password unset.
        assertNull(account.passwordMd5)

        val right = runBlocking { repository.verifyAccount(null, "13800000000", code, "new password") }
        assertEquals(SuccessResult(Unit), right)
        // The server keeps the new password as its MD5 hex digest.
        assertEquals(StubServer.md5Hex("new password"), account.passwordMd5)
    }
}
