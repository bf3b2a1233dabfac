/*
 * A Kotlin function reference that implements Function2 and dispatches on id to one of several
 * behaviours. The first constructor binds CardListViewModel.selectFontKey with id 2. The general
 * constructor chooses any id. Ids 0 and 1 react to focus changes by pinning or releasing a
 * pinnable container. Id 2 applies, reports or loads a font key. Id 3 and any unlisted id forward
 * to withFrameMillis. Each branch casts the stored receiver to its own type, so the receiver
 * passed to a constructor must match the chosen id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;

import teltarel.cubox.ink.R;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.PinnableContainer;

public final class SelectFontKeyReference extends FunctionReferenceImpl implements Function2 {
    /**
     * Chooses the branch in invoke. It is fixed at construction and never changes afterwards.
     */
    public final int id;

    /**
     * The arity of 2 matches selectFontKey(String, Function0). Id 2 routes every invoke into the
     * font branch.
     */
    public SelectFontKeyReference(CardListViewModel cardModel) {
        super(2, cardModel, CardListViewModel.class, "selectFontKey", "selectFontKey(Ljava/lang/String;Lkotlin/jvm/functions/Function0;)V", 0);
        this.id = 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts null so that branch 0 stores null when the observer finds no container.
        PinnableContainer.PinnedHandle subscription = null;
        Unit unitObj = Unit.INSTANCE;
        switch(id) {
            //region 1
            case 1:
                // Branch 1: obj is the earlier FocusState and obj2 the new one. Nothing happens
                // unless the ReaderViewModel is attached and the focus flag actually differs, so
                // repeated identical states are ignored.
                FocusState switchState1 = (FocusState) obj;
                FocusState switchState2 = (FocusState) obj2;
                final ReaderViewModel readerModel = (ReaderViewModel) receiver;
                if (readerModel.attached) {
                    boolean aloud = switchState2.isFocused();
                    if (aloud != switchState1.isFocused()) {
                        Function1 voiceModeListener = readerModel.changeListener;
                        if (voiceModeListener != null) {
                            // The listener hears the new flag before any pinning, playback or
                            // refresh happens.
                            voiceModeListener.invoke(aloud);
                        }

                        if (aloud) {
                            Coroutines.launch(
                                    readerModel.coroutineScope(),
                                    null,
                                    new PlaybackCoroutine(readerModel, null, 3),
                                    3
                            );
                            // The observer stores the pinnable container in holder. A non-null one
                            // is pinned and its handle kept, so the off branch has something to
                            // release.
                            Ref.ObjectRef holder = new Ref.ObjectRef();
                            ObserverUtils.observe(readerModel, new ValueSetterLambdaB(9, holder, readerModel));
                            PinnableContainer container = (PinnableContainer) holder.element;
                            if (container != null) {
                                subscription = container.pin();
                            } else {
                                subscription = null;
                            }

                            readerModel.subscription = subscription;

                            // On gaining focus, refresh runs only when playbackState exists and is
                            // attached. On losing focus it always runs.
                            LayoutCoordinates playbackState = readerModel.playbackState;
                            if (playbackState != null) {
                                if (playbackState.isAttached()) {
                                    readerModel.refresh();
                                }
                            }
                        } else {
                            // The handle is released first and then cleared, so a later loss of
                            // focus finds null and releases nothing twice.
                            PinnableContainer.PinnedHandle prev = readerModel.subscription;
                            if (prev != null) {
                                prev.release();
                            }

                            readerModel.subscription = null;
                            readerModel.refresh();
                        }

                        // Runs in both directions, after the pin state has been updated.
                        ReaderStateUtil.invalidate(readerModel);

                        // With no interaction source, no focus interactions are emitted. On
                        // gaining focus, any outstanding Focus is closed with an Unfocus before a
                        // new Focus is emitted, so at most one stays open. On losing focus only
                        // the Unfocus is sent.
                        MutableInteractionSource pos = readerModel.position;
                        if (pos != null) {
                            FocusInteraction.Focus handle = readerModel.activeHandle;
                            if (aloud) {
                                if (handle != null) {
                                    readerModel.emit(pos, new FocusInteraction.Unfocus(handle));
                                    readerModel.activeHandle = null;
                                }

                                FocusInteraction.Focus nextHandle = new FocusInteraction.Focus();
                                readerModel.emit(pos, nextHandle);
                                readerModel.activeHandle = nextHandle;
                            } else {
                                if (handle != null) {
                                    readerModel.emit(pos, new FocusInteraction.Unfocus(handle));
                                    readerModel.activeHandle = null;
                                }
                            }
                        }
                    }
                }
                return unitObj;
            //endregion 1
            case 2:
                String fontKey = (String) obj;
                Function0 fontCallback = (Function0) obj2;
                // Calling getClass on a null argument throws NullPointerException, so both
                // arguments are checked before the receiver is touched.
                fontKey.getClass();
                fontCallback.getClass();
                final CardListViewModel cardModel = (CardListViewModel) receiver;
                final AppContainer globalData = cardModel.dataSource;

                // The key "SystemDefault" is applied without a catalog lookup. Any other key is
                // applied only if the current FontCatalog value contains it. In both cases the
                // callback runs immediately afterwards.
                if (fontKey.equals("SystemDefault") || ((FontCatalog) globalData.fontCatalog.getValue()).contains(fontKey)) {
                    cardModel.applyFontKey(fontKey);
                    fontCallback.invoke();
                } else if (!globalData.isOnline()) {
                    final String message = globalData.getString(R.string.reader_font_offline);
                    MutableStateFlow stateField = cardModel.cardState;
                    stateField.getClass();
                    stateField.setValue(message);
                    Coroutines.launch(
                            CoroutineScopes.scopeOf(cardModel),
                            null,
                            new OfflineMessageCoroutine(cardModel, message, null, 1),
                            3
                    );
                } else if (cardModel.loading.compareAndSet(false, true)) {
                    Coroutines.launch(
                            CoroutineScopes.scopeOf(cardModel),
                            null,
                            new FontLoadCoroutine(cardModel, fontKey, fontCallback, null, 17),
                            3
                    );
                }

                return unitObj;
            case 3:
                // Id 3 and the default branch do the same work: they run the handler on the
                // receiver's MonotonicFrameClock for the next frame.
                Function1 childArrivalHandler = (Function1) obj;
                Continuation completionContinuation2 = (Continuation) obj2;
                return MonotonicFrameClockKt.withFrameMillis((MonotonicFrameClock) receiver, childArrivalHandler, completionContinuation2);
            default:
                Function1 handler = (Function1) obj;
                Continuation continuation = (Continuation) obj2;
                return MonotonicFrameClockKt.withFrameMillis((MonotonicFrameClock) receiver, handler, continuation);
                //region 0
            case 0:
                // Branch 0 does the same focus-change pinning as branch 1, but for a
                // ReadAloudController. It has no listener, coroutine, refresh, invalidation or
                // focus interactions.
                FocusState prevState = (FocusState) obj;
                FocusState nextState = (FocusState) obj2;
                final ReadAloudController readAloudModel = (ReadAloudController) receiver;
                if (readAloudModel.attached) {
                    boolean v = nextState.isFocused();
                    if (v != prevState.isFocused()) {
                        if (v) {
                            Ref.ObjectRef holder = new Ref.ObjectRef();
                            ObserverUtils.observe(readAloudModel, new ValueSetterLambda(8, holder, readAloudModel));
                            PinnableContainer container = (PinnableContainer) holder.element;
                            if (container != null) {
                                // With no container, subscription keeps its initial null and that
                                // null is stored.
                                subscription = container.pin();
                            }

                            readAloudModel.subscription = subscription;
                        } else {
                            PinnableContainer.PinnedHandle prev = readAloudModel.subscription;
                            if (prev != null) {
                                prev.release();
                            }

                            // Cleared after release so a repeated loss of focus does nothing.
                            readAloudModel.subscription = null;
                        }
                    }
                }
                return unitObj;
            //endregion 0
        }
    }

    /**
     * Passes arity, owner, name, signature and flags to FunctionReferenceImpl. The extra id
     * selects the invoke branch, and receiver must be the type that branch casts to.
     */
    public SelectFontKeyReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }
}
