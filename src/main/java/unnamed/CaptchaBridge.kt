/*
 * Forwards the captcha result from page script into Kotlin.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/** What the captcha page calls (as window.captcha): its ticket and random string, handed on on the main thread. */
class CaptchaBridge(private val onToken: (String, String) -> Unit) {
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onToken(ticket: String, randstr: String) {
        // Page script calls interface methods on a WebView background thread. Posting to the main
        // looper makes the callback run on the main thread after this call returns.
        main.post { onToken.invoke(ticket, randstr) }
    }

    companion object {
        /**
         * The bridge must be registered under this name for the page's calls to reach it.
         */
        const val NAME = "captcha"
    }
}
