/*
 * evaluateJavascript hands over the value as JSON text, so "240.5" becomes 240, while "null" or
 * anything non-numeric becomes 0.
 */
package unnamed

import android.webkit.ValueCallback

/** Hands the page's window.scrollY, as evaluateJavascript gives it, to [callback] as a whole number (0 if none). */
class ScrollYCallback(private val bridge: ReaderBridge, private val callback: BridgeCallback, private val id: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        callback.invoke(value?.toDoubleOrNull()?.toInt() ?: 0)
    }
}
