package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.StubServer
import teltarel.cubox.ink.CuboxApp

/** Token sign-in (the wechat_login screen) and account verification, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val container = (RuntimeEnvironment.getApplication() as CuboxApp).container
    private val stub = StubServer.start()

    @Before
    fun pointAtStub() {
        val connectivity = container.app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        runBlocking { container.settingsRepository().setServerUrl(stub.url) }
    }

    @After
    fun stop() = stub.close()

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
        assertEquals(stub.url + "wechat/authorize.html", shadowOf(webView).lastLoadedUrl)
        // WeChat's page, played as the WebView would show it for the signed-up account: its button hands the token on.
        val page = URL(stub.url + "wechat/authorize.html?account=reader@example.org").readText()
        val token = Regex("onToken\\('(\\w+)'\\)").find(page)!!.groupValues[1]
        (shadowOf(webView).getJavascriptInterface(WeChatBridge.NAME) as WeChatBridge).onToken(token)
        val end = System.currentTimeMillis() + 10_000
        while (!signedIn && System.currentTimeMillis() < end) screen.settle()
        assertTrue(signedIn)
        assertEquals(token, container.accountStore().token())
        assertEquals(listOf(token), stub.tokensOf(account))
        assertEquals(true, runBlocking { container.app.prefsHolder().data.first()[ReaderSettingsStore.AGREE_PRIVACY_KEY] })
    }

    @Test
    fun verificationSucceedsWithTheRightCodeAndReportsTheServersMessageOtherwise() {
        val account = stub.addAccount("13800000000", null)
        val code = stub.signIn.issueCode("13800000000")
        val repository = SignInRepository(container)
        val wrong = runBlocking { repository.verifyAccount(null, "13800000000", if (code == "0000") "1111" else "0000", "new password") }
        assertEquals(RequestFailedResult("Wrong or expired code", 400), wrong)
        assertNull(account.passwordMd5)

        val right = runBlocking { repository.verifyAccount(null, "13800000000", code, "new password") }
        assertEquals(SuccessResult(Unit), right)
        assertEquals(StubServer.md5Hex("new password"), account.passwordMd5)
    }
}
