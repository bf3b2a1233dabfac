/*
 * Looks up the key's server path, then downloads the font and writes its file on the IO scheduler.
 * It applies the font and calls the caller back only if the file was written.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The font picker's block (id 17) that downloads the font [fontKey] into the font catalog, then applies it and
 * calls [onDone]; the view model's loading flag is cleared when it ends.
 */
class FontLoadCoroutine(
    private val viewModel: CardListViewModel,
    private val fontKey: String,
    private val onDone: () -> Any?,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val catalog = viewModel.dataSource.fontCatalog.value
            // An unknown key returns early, still through finally, so loading is cleared.
            val url = FontRegistry.urls[fontKey] ?: return
            val loaded = withContext(Schedulers.io) {
                // A failed download makes loaded false, so neither applyFontKey nor onDone runs.
                val bytes = catalog.download(url) ?: return@withContext false
                catalog.fontDir.mkdirs()
                catalog.fontFile(fontKey, url).writeBytes(bytes)
                true
            }
            if (loaded) {
                viewModel.applyFontKey(fontKey)
                onDone()
            }
        } finally {
            viewModel.loading.value = false
        }
    }
}
