/*
 * Builds, for each callback id, the JavaScript text that starts the reader script. The options
 * object is made from the page source, the captured reading state and the container's font
 * catalog.
 */
package unnamed

import org.json.JSONObject

/**
 * The call that starts the reader script on a loaded page: `cubox.init({...})` with the typography, the text zoom,
 * the region and environment, the saved position (page, total pages, anchor text), the font's address when it is
 * downloaded, and the id under which the page reports back (ReaderBridge.pendingCallbacks).
 */
class ScriptBuilder(
    private val pageSource: PageSource,
    private val textZoom: Int,
    private val region: Region,
    private val environment: ServerEnvironment,
    private val page: Int,
    private val totalPages: Int,
    private val anchor: String?,
    private val container: AppContainer,
) : (String) -> String {
    override fun invoke(callbackId: String): String {
        val fontKey = pageSource.fontKey
        val options = JSONObject()
            .put("fontSize", pageSource.fontSize)
            .put("lineHeight", pageSource.lineHeight.toString().toDouble())
            .put("padding", pageSource.paddingPx)
            .put("fontKey", fontKey)
            .put("fontUrl", if (container.fontCatalog.value.contains(fontKey)) "/font/font_$fontKey" else JSONObject.NULL)
            .put("textZoom", textZoom)
            .put("region", region.code)
            .put("environment", environment.name)
            .put("page", page)
            .put("totalPages", totalPages)
            .put("anchorText", anchor ?: JSONObject.NULL)
            .put("callbackId", callbackId)
        // JSONObject's text is valid as a JavaScript object literal, and string values such as the
        // anchor text are escaped, so quotes in them cannot break the call.
        return "cubox.init($options)"
    }
}
