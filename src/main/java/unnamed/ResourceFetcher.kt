/*
 * Serves the reader's resources from a disk cache, with the network as fallback. fetch first asks
 * findCached, which looks for the file named by the SHA-256 of the URL, and downloads only when
 * that misses or cannot be read. A successful download is written back under the same name, so the
 * next fetch of that URL comes from disk. The server address and the auth token are read from the
 * container on each call and never held here.
 */
package unnamed

import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8

/**
 * The reader's resources (article pages, their images, the reader script): each is kept in [cacheDir] under
 * [fileNameFor] its URL, and fetched from the server when it is not there.
 */
class ResourceFetcher(private val container: AppContainer) {
    /** What the fetcher fetches from: [Config.value] is the server address, "" when none is set. */
    fun interface Config {
        fun value(): String
    }

    /**
     * The lambda runs on every value() call, so a changed server setting takes effect on the next
     * article URL.
     */
    @JvmField val config = Config { container.settingsRepository().serverUrl() }

    @JvmField val cacheDir = File(container.app.cacheDir, "reader")

    /** The URL of an article of the signed-in account ([accountId]) on the server, from its name: its warm-up key. */
    fun articleUrl(accountId: String, articleName: String): String = ObserverUtils.buildKey(accountId, config.value(), articleName)

    /** The request headers of [type]: DEFAULT carries the signed-in account's token. */
    fun headerFor(type: HeaderType): Map<String, String> =
        container.accountStore().token()?.let { mapOf("Authorization" to "Bearer $it") } ?: emptyMap()

    /**
     * An empty file counts as a miss, so a zero-byte leftover is downloaded again rather than
     * served.
     */
    fun findCached(url: String): CachedFile? = File(cacheDir, fileNameFor(url)).takeIf { it.isFile && it.length() > 0 }?.let(::CachedFile)

    /** Downloads [url] with [headers]; null when it fails. Blocking. */
    fun download(url: String, headers: Map<String, String>): ByteArray? = try {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }.build()
        // use closes the response. A non-2xx status or a missing body gives null, as do an
        // unparseable URL (IllegalArgumentException) and a network failure.
        container.network().okHttp.newCall(request).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
    } catch (e: IOException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    /** [url]'s bytes from the cache, else downloaded and kept there (best effort); null when neither has them. Blocking. */
    fun fetch(url: String, headers: Map<String, String>): ByteArray? {
        // The return inside runCatching leaves fetch with the cached bytes; if the read throws,
        // control falls through to the download.
        findCached(url)?.let { cached -> runCatching { return cached.file.readBytes() } }
        val bytes = download(url, headers) ?: return null
        runCatching {
            cacheDir.mkdirs()
            File(cacheDir, fileNameFor(url)).writeBytes(bytes)
        }
        return bytes
    }

    companion object {
        /** The cache file name of [url]: its SHA-256 in hex. */
        @JvmStatic
        fun fileNameFor(url: String): String = url.encodeUtf8().sha256().hex()

        /** A WebView answer of [bytes] as [mime] (text in UTF-8). */
        @JvmStatic
        fun toResponse(bytes: ByteArray, mime: String): WebResourceResponse =
            WebResourceResponse(mime, if (mime.startsWith("text/")) "UTF-8" else null, ByteArrayInputStream(bytes))
    }
}
