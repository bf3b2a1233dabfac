/*
 * Shows a web sign-in page in a full-screen WebView and turns the token that page passes back into
 * an app sign-in. WeChatLoginScreen builds the page address from the server address in settings,
 * registers a WeChatBridge that the page reaches as window.wechat, and then loads the page. When
 * the page calls onToken, the bridge reposts the call to the main thread. There a coroutine runs
 * SyncLambda.signIn with the token and afterwards calls the latest onDone.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch

/** What WeChat's sign-in page calls (as window.wechat): the token of the account it signed in, on the main thread. */
class WeChatBridge(private val onToken: (String) -> Unit) {
    /**
     * JavascriptInterface methods run on a WebView background thread, so each call is reposted to
     * the main looper before it reaches the callback.
     */
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onToken(token: String) {
        main.post { onToken.invoke(token) }
    }

    companion object {
        const val NAME = "wechat"

        /** WeChat's sign-in page, at the server address. */
        fun pageUrl(serverUrl: String): String = serverUrl.removeSuffix("/") + "/wechat/authorize.html"
    }
}

/** The wechat_login route: WeChat's sign-in page; the token it hands back signs in (SyncLambda.signIn), then [onDone]. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WeChatLoginScreen(container: AppContainer, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    val repository = remember(container) { SignInRepository(container) }
    // The bridge is built once, in the factory, and rememberUpdatedState lets it call the onDone
    // of the latest composition rather than the one it was built with.
    val currentOnDone by rememberUpdatedState(onDone)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                addJavascriptInterface(
                    WeChatBridge { token -> scope.launch { SyncLambda.signIn(repository, token) { currentOnDone() } } },
                    WeChatBridge.NAME,
                )
                loadUrl(WeChatBridge.pageUrl(container.settingsRepository().serverUrl()))
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
