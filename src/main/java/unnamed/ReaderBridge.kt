/*
 * Receives JSON strings from the page's script on a WebView binder thread and moves all of their
 * handling onto the main looper. A message with a callbackId completes the callback waiting under
 * that id, and every other message becomes a BridgeEventTask.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * What the reader page's script calls, as window.cuboxBridge: postMessage with a JSON message, either
 * {"action", "payload"} (handled by a BridgeEventTask on the main thread) or {"callbackId"}, the page's answer to a
 * call that waits in [pendingCallbacks].
 */
class ReaderBridge(@JvmField val state: ReaderState) {
    @JvmField var webView: WebView? = null
    @JvmField val pendingCallbacks: MutableMap<String, BridgeCallback> = ConcurrentHashMap()
    private val main = Handler(Looper.getMainLooper())

    /**
     * WebView exposes only annotated methods to script, so postMessage is reachable only because
     * of this annotation.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        val json = JSONObject(message)
        // optString gives "" for a missing key, so a message without a callbackId takes the event
        // path.
        val callbackId = json.optString("callbackId")
        if (callbackId.isNotEmpty()) {
            // remove makes each callback run at most once, and an unknown or repeated id is
            // dropped.
            pendingCallbacks.remove(callbackId)?.let { callback -> main.post { callback.invoke(json.opt("result")) } }
        } else {
            // An empty action string is passed on as null.
            main.post(BridgeEventTask(json.optString("action").ifEmpty { null }, json.optJSONObject("payload"), this, json))
        }
    }

    companion object {
        const val NAME = "cuboxBridge"
    }
}
