/*
 * Maps font keys to server paths, names the cached file of each font, and fetches font bytes
 * through the app's resource fetcher. fontFile names the file with the key plus the path's
 * extension, or "font" when the path has no dot. contains requires that file to exist and be
 * non-empty. mimeType checks the leading bytes before the extension.
 */
package unnamed

import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The reader's downloadable fonts: the known ones ([fonts], a key and the server path of its file) and the files
 * downloaded into [fontDir]. "SystemDefault" is the device's own font and has no file.
 */
class FontCatalog(private val container: AppContainer) {
    /**
     * The fonts live in the cache directory, which the system may clear; contains then reports
     * false until the font is fetched again.
     */
    @JvmField val fontDir = File(container.app.cacheDir, "fonts")

    /** The file that holds the font [key], named after the key with its download's extension. */
    fun fontFile(key: String, url: String): File = File(fontDir, key + "." + url.substringAfterLast('.', "font"))

    /** Whether the font [key] is downloaded already. */
    fun contains(key: String): Boolean = fonts[key]?.let { fontFile(key, it) }?.let { it.isFile && it.length() > 0 } == true

    /** Downloads a font from [url], a path on the server; null when it fails. Blocking. */
    fun download(url: String): ByteArray? {
        val address = try {
            // A malformed server URL makes toHttpUrl throw IllegalArgumentException, which
            // download reports as null.
            container.settingsRepository().serverUrl().toHttpUrl().resolve(url)!!
        } catch (e: IllegalArgumentException) {
            return null
        }
        return (container.resourceFetcher.value as ResourceFetcher).download(address.toString(), emptyMap())
    }

    companion object {
        /** The fonts the reader offers besides "SystemDefault", by key: their paths on the server. */
        @JvmField val fonts: Map<String, String> = mapOf("DejaVuSerif" to "fonts/DejaVuSerif.ttf")

        /** A font's MIME type, told by its first bytes, else by the extension of [url]. */
        @JvmStatic
        fun mimeType(bytes: ByteArray, url: String): String {
            // ISO-8859-1 maps each byte to one char; a file of under four bytes gives a shorter
            // string that matches no signature.
            val magic = String(bytes, 0, minOf(4, bytes.size), Charsets.ISO_8859_1)
            return when {
                magic == "wOF2" -> "font/woff2"
                magic == "wOFF" -> "font/woff"
                magic == "OTTO" -> "font/otf"
                magic == "\u0000\u0001\u0000\u0000" || magic == "true" -> "font/ttf"
                else -> when (url.substringAfterLast('.').lowercase()) {
                    "woff2" -> "font/woff2"
                    "woff" -> "font/woff"
                    "otf" -> "font/otf"
                    "ttf" -> "font/ttf"
                    else -> "application/octet-stream"
                }
            }
        }
    }
}
