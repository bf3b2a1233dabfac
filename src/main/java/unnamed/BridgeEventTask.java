/*
 * Dispatches one event from the reader's web view, named by action and carrying a JSON payload, to
 * the reader state held by the host bridge. run matches the action and reads its fields from
 * payload, or from fallbackPayload when payload is null. It then launches coroutine work on the
 * reader's scope, updates view-model flows, or asks the page's JavaScript for its scroll position.
 * A null action, an unknown action or a hash match with a different string returns without effect.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import teltarel.cubox.ink.R;

public final class BridgeEventTask implements Runnable {
    public final String action;
    public final JSONObject payload;
    public final ReaderBridge host;
    /**
     * Most actions read this in place of a null payload; onCreateMark never does and drops the
     * event instead.
     */
    public final JSONObject fallbackPayload;

    public BridgeEventTask(String action, JSONObject payload, ReaderBridge host, JSONObject fallbackPayload) {
        this.action = action;
        this.payload = payload;
        this.host = host;
        this.fallbackPayload = fallbackPayload;
    }

    @Override
    public final void run() {
        ReaderBridge bridge = this.host;
        ReaderState state = bridge.state;
        String action = this.action;
        if (action != null) {
            JSONObject payload = this.payload;
            JSONObject fallbackPayload = this.fallbackPayload;
            // The switch goes by hashCode and each case then checks equals, because two different
            // strings can share a hash; a colliding string falls through to a return.
            switch (action.hashCode()) {
                case -1996379093:
                    // body clicks need no handling here
                    action.equals("onClickBody");
                    break;
                case -1771288082: {
                    if (!action.equals("onReachStart")) {
                        return;
                    }

                    // A null previous chapter means there is nothing before this one, so reaching
                    // the start does nothing.
                    String previousChapter = (String) state.previousChapter.getValue();
                    if (previousChapter != null) {
                        Function1 chapterLoader = state.chapterLoader;
                        // The load goes through requestOnce with a ScrollCallback that carries the
                        // chapter loader and the previous chapter id; this path passes 3 where
                        // onReachEnd passes 2.
                        ReaderDialogs.requestOnce(state.dialogState, state.scope, state.cardId, state.viewModel, false, new ScrollCallback(chapterLoader, previousChapter, 3));
                        return;
                    }

                    return;
                }
                case -1288326582:
                    if (!action.equals("onPaginationReady")) {
                        return;
                    }

                    (payload != null ? payload : fallbackPayload).optInt("totalPages", 0);
                    return;
                case -1250523531: {
                    if (!action.equals("onUpdateMark")) {
                        return;
                    }

                    JSONObject updatePayload = payload != null ? payload : fallbackPayload;
                    String markId = updatePayload.optString("markId");
                    String updateNoteText = updatePayload.optString("noteText");
                    // An empty note becomes null, so "" is stored as no note while "abc" is kept.
                    String noteText = updateNoteText.length() > 0 ? updateNoteText : null;
                    // A missing colorType is read as 0.
                    int colorType = updatePayload.optInt("colorType", 0);
                    Coroutines.launch(state.scope, null, new UpdateMarkAction(state.cardId, markId, noteText, colorType, null), 3);
                    return;
                }
                case -136881570: {
                    if (!action.equals("onPageChange")) {
                        return;
                    }

                    JSONObject pageChangePayload = payload;
                    if (pageChangePayload == null) {
                        pageChangePayload = fallbackPayload;
                    }

                    String anchorText = pageChangePayload.optString("anchorText");
                    // Blank anchor text, such as "   ", becomes null, so the stored position then
                    // has no anchor.
                    String anchor = StringUtils.isBlank(anchorText) ? null : anchorText;
                    int page = pageChangePayload.optInt("page", 0);
                    int totalPages = pageChangePayload.optInt("totalPages", 0);
                    int scrollY = pageChangePayload.optInt("scrollY", 0);
                    int totalHeight = pageChangePayload.optInt("totalHeight", 0);
                    boolean atStart = pageChangePayload.optBoolean("atStart", false);
                    boolean atEnd = pageChangePayload.optBoolean("atEnd", false);
                    CardListViewModel viewModel = state.viewModel;
                    MutableStateFlow layoutState = viewModel.layoutState;
                    PageInfo pageInfo = new PageInfo(page, totalPages, atStart, atEnd);
                    layoutState.setValue(pageInfo);
                    // Example: with totalPages 10, page 9 gives true through page >= 9, and page 5
                    // with atEnd false gives false; when totalPages is 0 the result is false even
                    // if atEnd is set.
                    boolean reachedEnd = totalPages > 0 && (atEnd || page >= totalPages - 1);
                    // The position is stored on the view model before PageChangeTask is launched
                    // with that same view model.
                    viewModel.pendingRequest = new PositionState(scrollY, totalHeight, anchor, page, totalPages, reachedEnd);
                    CoroutineScope viewModelScope = CoroutineScopes.scopeOf(viewModel);
                    CoroutineDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    // This runs in the view model's own scope on the immediate main dispatcher,
                    // not in the reader's scope.
                    Coroutines.launch(viewModelScope, MainDispatcher.immediate, new PageChangeTask(viewModel, null, 3), 2);
                    Ref.ObjectRef pendingResume = state.pendingResume;
                    Ref.ObjectRef resumeShown = state.resumeShown;
                    Context context = state.context;
                    CoroutineScope scope = state.scope;
                    MutableState toastMessage = state.toastMessage;
                    // the resume hint is shown once, for the first page change after opening
                    if (!(Boolean) pendingResume.element || (Boolean) resumeShown.element || totalPages <= 0) {
                        return;
                    }

                    // Both flags change before the page check, so a first page change at page 0
                    // still uses up the one-time hint without showing it.
                    resumeShown.element = Boolean.TRUE;
                    pendingResume.element = Boolean.FALSE;
                    // Page 0 is the start of the content, so there is no resumed position to
                    // announce.
                    if (page <= 0) {
                        return;
                    }

                    String message = context.getString(R.string.reader_resumed_position);
                    List tips = ReaderDialogs.tipStringIds;
                    // The message is set on the toast state at once, and ShowToastTask receives
                    // the same message and state.
                    toastMessage.setValue(message);
                    Coroutines.launch(scope, null, new ShowToastTask(message, toastMessage, null, 1), 3);
                    return;
                }
                case 143978672: {
                    if (!action.equals("onRemoveMark")) {
                        return;
                    }

                    String markId = (payload != null ? payload : fallbackPayload).optString("markId");
                    CoroutineScope scope = state.scope;
                    // Removal runs on the reader's scope and is also handed that scope, the
                    // context, the mark event stream and the current marks.
                    Coroutines.launch(scope, null, new RemoveMarkTask(state.cardId, markId, state.context, scope, state.markEvents, state.marks, null), 3);
                    return;
                }
                case 386979759: {
                    if (!action.equals("onScrollEnd")) {
                        return;
                    }

                    // This callback receives the scroll offset; with no web view it is called
                    // straight away with 0.
                    BridgeCallback scrollCallback = new BridgeCallback(20, bridge);
                    WebView webView = bridge.webView;
                    if (webView == null) {
                        scrollCallback.invoke(0);
                        return;
                    }

                    // The script result arrives asynchronously in ScrollYCallback, which is built
                    // with the bridge and this same callback.
                    webView.evaluateJavascript("window.scrollY", new ScrollYCallback(bridge, scrollCallback, 0));
                    return;
                }
                case 414620968:
                    if (!action.equals("onCreateMark") || payload == null) {
                        return;
                    }

                    // Creation takes the raw payload together with the current selection text and
                    // range, the note draft, the colour choice, the mark menu state and the
                    // saved-mark handler.
                    Coroutines.launch(state.scope, null, new MarkCreator(payload, state.cardId, state.markService, state.marks, state.selectionText, state.selectionStart, state.selectionEnd, state.noteDraft, state.colorChoice, state.markMenu, state.onMarkSaved), 3);
                    return;
                case 801091118: {
                    if (!action.equals("onToggleFullscreen")) {
                        return;
                    }

                    CardListViewModel viewModel = state.viewModel;
                    // The fullscreen flag lives in accountState, and its new value is mirrored
                    // into readerSettings.fullscreen.
                    MutableStateFlow fullscreenState = viewModel.accountState;

                    Object current;
                    boolean toggled;
                    // retry until the flipped value is stored without a concurrent change
                    do {
                        current = fullscreenState.getValue();
                        toggled = !(Boolean) current;
                        // This is written on every try, so after a retry it holds the value from
                        // the last try, which is the value that compareAndSet stored.
                        viewModel.readerSettings.fullscreen = toggled;
                    } while (!fullscreenState.compareAndSet(current, toggled));
                    break;
                }
                case 1902051687: {
                    if (!action.equals("onReachEnd")) {
                        return;
                    }

                    // Works like onReachStart, but with the next chapter and 2 in place of 3.
                    String nextChapter = (String) state.nextChapter.getValue();
                    if (nextChapter != null) {
                        Function1 chapterLoader = state.chapterLoader;
                        ReaderDialogs.requestOnce(state.dialogState, state.scope, state.cardId, state.viewModel, false, new ScrollCallback(chapterLoader, nextChapter, 2));
                        return;
                    }

                    return;
                }
                default:
                    return;
            }
        }
    }
}
