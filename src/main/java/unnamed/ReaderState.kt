/*
 * Holds everything the page's messages act on. ReaderScreen creates one per card and hands it to
 * both the bridge and the WebView client. The Compose states here (toast, note dialog, removed
 * mark) cause recomposition when they change, while the Ref holders carry the bridge and the
 * resume flags without causing it. The neighbour ids are derived states, so they read the latest
 * list even though this object is built before that list loads.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * What the reader screen holds for its page's messages (BridgeEventTask): the card and its view model, the
 * previous and next cards of the list it was opened from and how to open one ([chapterLoader]), the resume-message
 * flags, the toast, and the state of the note dialog that a new highlight fills (MarkCreator).
 */
class ReaderState(
    @JvmField val cardId: String,
    @JvmField val viewModel: CardListViewModel,
    @JvmField val markService: AppContainer,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val previousChapter: State<String?>,
    @JvmField val nextChapter: State<String?>,
    @JvmField val chapterLoader: (String) -> Unit,
) {
    /** The card that asked for the previous or next card already (ReaderDialogs.requestOnce). */
    @JvmField val dialogState: MutableState<Any?> = mutableStateOf(null)

    /** The page's bridge, once the page is shown. */
    @JvmField val marks = Ref.ObjectRef<Any?>()

    /** Whether a note is wanted for the highlight being created: the note dialog opens once it is saved. */
    @JvmField val selectionText: MutableState<Any?> = mutableStateOf(false)

    // The note dialog: its mark's id, the highlighted text, type and note, whether the note is blank, and whether
    // the dialog shows.
    @JvmField val selectionStart: MutableState<Any?> = mutableStateOf("")
    @JvmField val selectionEnd: MutableState<Any?> = mutableStateOf("")
    /**
     * An int state, so that the highlight's type is held without boxing.
     */
    @JvmField val noteDraft: MutableIntState = mutableIntStateOf(0)
    @JvmField val colorChoice: MutableState<Any?> = mutableStateOf("")
    @JvmField val markMenu: MutableState<Any?> = mutableStateOf(false)
    @JvmField val onMarkSaved: MutableState<Any?> = mutableStateOf(false)

    /** Whether the card opens at a saved position, and whether the first page change told so already. */
    @JvmField val pendingResume = Ref.ObjectRef<Any?>().apply { element = false }
    /**
     * Both flags are Ref holders rather than Compose state, so changing them triggers no
     * recomposition.
     */
    @JvmField val resumeShown = Ref.ObjectRef<Any?>().apply { element = false }

    /**
     * Set by page messages, and while it is non-null ReaderScreen shows it instead of the font
     * message.
     */
    @JvmField val toastMessage: MutableState<Any?> = mutableStateOf(null)

    /** The id of the highlight removed last. */
    @JvmField val markEvents: MutableState<Any?> = mutableStateOf(null)
}
