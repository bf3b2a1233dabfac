/*
 * Small helpers that the reader calls: passing a link to an opener, guarding the previous and next
 * requests per card, and choosing the text shown for a highlight.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import teltarel.cubox.ink.R
import teltarel.cubox.ink.data.db.entities.MarkEntity

/** The reader screen's helpers: links handed out, one request for the previous or next card, the note dialog's text. */
object ReaderDialogs {
    /** The reader's own messages. */
    @JvmField val tipStringIds: List<Int> = listOf(R.string.reader_resumed_position, R.string.reader_font_offline)

    /** Hands a link of the page to [opener] (the page does not follow it); false when there is none to hand. */
    @JvmStatic
    fun openWebLink(url: String?, opener: ((Any?) -> Any?)?): Boolean {
        // For example, a url of "  " or a null opener returns false without calling anything.
        if (url.isNullOrBlank() || opener == null) return false
        opener(url)
        return true
    }

    /**
     * Runs [request] (opening the previous or next card) in [scope], once for the card [cardId]: [requested] keeps
     * the card that asked already, unless [again] asks anew.
     */
    @JvmStatic
    fun requestOnce(requested: MutableState<Any?>, scope: CoroutineScope, cardId: String, viewModel: CardListViewModel, again: Boolean, request: () -> Any?) {
        // Example: a request for card "a" stores "a", a second request for "a" returns here unless
        // again is true, and a request for card "b" goes through.
        if (requested.value == cardId && !again) return
        requested.value = cardId
        // The request runs in scope, so it is cancelled together with that scope.
        scope.launch { request() }
    }

    /** The text a highlight marks, as its note dialog shows it. */
    @JvmStatic
    fun noteDisplayText(mark: MarkEntity): String = mark.text ?: mark.matchText.orEmpty()
}
