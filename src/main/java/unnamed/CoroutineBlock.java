/*
 * Packs fourteen separate two-argument suspend blocks into one SuspendLambda, with label choosing
 * which body runs. create copies the captured values into a fresh instance and, for most labels,
 * puts the call's first argument into result. invoke builds that copy and at once runs
 * invokeSuspend on it with Unit. The bodies cover preference edits, token clearing, resource
 * caching and cached-text reads, job replacement, database and lifecycle hooks, version checks,
 * and blocking bridges between threads and coroutines.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableState;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import androidx.room.PooledConnection;
import androidx.room.coroutines.RawConnectionAccessor;
import androidx.sqlite.SQLiteConnection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.datastore.core.Data;
import androidx.datastore.core.State;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobSupportKt;

public final class CoroutineBlock extends SuspendLambda implements SuspendFunction, Function2<Object, Object, Object> {
    // Selects which of the bundled blocks this instance runs.
    public final int label;
    /**
     * For labels 0, 5 and 10 this is the first captured value. For every other label it is the
     * receiver given to create, such as a MutablePreferences editor, a CoroutineScope or a
     * PooledConnection.
     */
    public Object result;
    /**
     * The value the block closes over; its type depends on label, for example a ServerEnvironment
     * for 1 or a Function1 for 8.
     */
    public final Object delegate;

    public CoroutineBlock(Continuation continuation, Function1 callback2) {
        super(2, continuation);
        // A Function1 always means block 8.
        this.label = 8;
        this.delegate = callback2;
    }

    /**
     * Used by blocks that capture one value; create fills result afterwards with the receiver.
     */
    public CoroutineBlock(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.delegate = obj;
    }

    /**
     * Used by labels 0, 5 and 10, which capture two values and ignore the receiver passed to
     * create.
     */
    public CoroutineBlock(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.result = obj;
        this.delegate = obj2;
    }

    // The real create(value, completion); the copy below takes its arguments in reverse.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * Each case casts delegate, and result where two values are captured, back to the type that
     * block expects, so a captured value of the wrong type fails here with ClassCastException. Any
     * label above 12 reaches the default case, which always builds label 13.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0:
                return new CoroutineBlock((AppContainer) this.result, (MutableState) this.delegate, continuation, 0);
            case 1:
                CoroutineBlock coroutineBlock = new CoroutineBlock((ServerEnvironment) this.delegate, continuation, 1);
                coroutineBlock.result = obj;
                return coroutineBlock;
            case 2:
                CoroutineBlock coroutineBlock2 = new CoroutineBlock((String) this.delegate, continuation, 2);
                coroutineBlock2.result = obj;
                return coroutineBlock2;
            case 3:
                CoroutineBlock coroutineBlock3 = new CoroutineBlock((PageSource) this.delegate, continuation, 3);
                coroutineBlock3.result = obj;
                return coroutineBlock3;
            case 4:
                CoroutineBlock coroutineBlock4 = new CoroutineBlock((Region) this.delegate, continuation, 4);
                coroutineBlock4.result = obj;
                return coroutineBlock4;
            case 5:
                return new CoroutineBlock((ResourceFetcher) this.result, (String) this.delegate, continuation, 5);
            case 6:
                CoroutineBlock coroutineBlock5 = new CoroutineBlock((CachedFile) this.delegate, continuation, 6);
                coroutineBlock5.result = obj;
                return coroutineBlock5;
            case 7:
                CoroutineBlock coroutineBlock6 = new CoroutineBlock((JobHolder) this.delegate, continuation, 7);
                coroutineBlock6.result = obj;
                return coroutineBlock6;
            case 8:
                CoroutineBlock coroutineBlock7 = new CoroutineBlock(continuation, (Function1) this.delegate);
                coroutineBlock7.result = obj;
                return coroutineBlock7;
            case 9:
                CoroutineBlock coroutineBlock8 = new CoroutineBlock((State) this.delegate, continuation, 9);
                coroutineBlock8.result = obj;
                return coroutineBlock8;
            case 10:
                return new CoroutineBlock((Toggle) this.result, (Toggle) this.delegate, continuation, 10);
            case 11:
                CoroutineBlock coroutineBlock9 = new CoroutineBlock((Function0) this.delegate, continuation, 11);
                coroutineBlock9.result = obj;
                return coroutineBlock9;
            case 12:
                CoroutineBlock coroutineBlock10 = new CoroutineBlock((LifecycleCoroutineScopeImpl) this.delegate, continuation, 12);
                coroutineBlock10.result = obj;
                return coroutineBlock10;
            default:
                CoroutineBlock coroutineBlock11 = new CoroutineBlock((SuspendFunction) this.delegate, continuation, 13);
                coroutineBlock11.result = obj;
                return coroutineBlock11;
        }
    }

    /**
     * Runs a fresh copy from create rather than this instance, so this instance's result is left
     * untouched. Labels 0 to 5, 10 and 12 discard the body's value and return Unit. The rest
     * return what invokeSuspend returns, such as the cached text for 6 or the Boolean for 9.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CoroutineBlock) create((Continuation) obj2, (MutablePreferences) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CoroutineBlock) create((Continuation) obj2, (MutablePreferences) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((CoroutineBlock) create((Continuation) obj2, (MutablePreferences) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((CoroutineBlock) create((Continuation) obj2, (MutablePreferences) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineBlock) create((Continuation) obj2, (PooledConnection) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CoroutineBlock) create((Continuation) obj2, (State) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((CoroutineBlock) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every body begins with throwOnFailure, so a failed resume value is thrown before any work is
     * done. Bodies that break rather than return end with Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.delegate;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableText = (MutableState) obj2;
                    CoroutineDispatcher dispatcher = NavigationUtils.dispatcher;
                    // An empty text clears the stored token by passing null to setToken; any other
                    // text leaves the token as it is.
                    if (((String) mutableText.getValue()).length() == 0) {
                        ((AppContainer) this.result).accountStore().setToken(null);
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences settingsEditor = (MutablePreferences) this.result;
                    // The environment is stored by its name() string, not as the object.
                    String strName = ((ServerEnvironment) obj2).name();
                    settingsEditor.set(ReaderSettingsStore.ENVIRONMENT_KEY, strName);
                    break;
                case 2:
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences settingsEditor2 = (MutablePreferences) this.result;
                    // The sync id is removed on every call. The sync time is then set only for a
                    // non-empty string, so null or an empty string removes it as well.
                    settingsEditor2.remove(ReaderSettingsStore.SYNC_ID_KEY);
                    String str = (String) obj2;
                    Preferences.Key preferenceKey3 = ReaderSettingsStore.SYNC_TIME_KEY;
                    if (str != null && str.length() != 0) {
                        settingsEditor2.set(preferenceKey3, str);
                    } else {
                        settingsEditor2.remove(preferenceKey3);
                    }
                    break;
                case 3:
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences settingsEditor3 = (MutablePreferences) this.result;
                    PageSource pageSource = (PageSource) obj2;
                    Preferences.Key preferenceKey4 = ReaderSettingsStore.READER_FONT_SIZE_KEY;
                    // Font size, line height and padding pass through clampInt or clampFloat
                    // before they are stored, with bounds 11 and 41, 1.0 and 2.5, and 10 and 66.
                    // The font key is stored unchanged.
                    settingsEditor3.set(preferenceKey4, new Integer(ObserverUtils.clampInt(pageSource.fontSize, 11, 41)));
                    Preferences.Key preferenceKey5 = ReaderSettingsStore.READER_LINE_HEIGHT_KEY;
                    settingsEditor3.set(preferenceKey5, new Float(ObserverUtils.clampFloat(pageSource.lineHeight, 1.0f, 2.5f)));
                    Preferences.Key preferenceKey6 = ReaderSettingsStore.READER_PADDING_PX_KEY;
                    settingsEditor3.set(preferenceKey6, new Integer(ObserverUtils.clampInt(pageSource.paddingPx, 10, 66)));
                    Preferences.Key preferenceKey7 = ReaderSettingsStore.READER_FONT_KEY_KEY;
                    settingsEditor3.set(preferenceKey7, pageSource.fontKey);
                    break;
                case 4:
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences settingsEditor4 = (MutablePreferences) this.result;
                    Region markRepository = (Region) obj2;
                    // All four region fields are written into the same editor, so they are applied
                    // together.
                    settingsEditor4.set(ReaderSettingsStore.REGION_CODE_KEY, markRepository.code);
                    settingsEditor4.set(ReaderSettingsStore.REGION_FLAG_KEY, markRepository.flag);
                    settingsEditor4.set(ReaderSettingsStore.REGION_NAME_EN_KEY, markRepository.nameEn);
                    settingsEditor4.set(ReaderSettingsStore.REGION_NAME_CN_KEY, markRepository.nameCn);
                    break;
                case 5:
                    ResultKt.throwOnFailure(obj);
                    ResourceFetcher resourceFetcher = (ResourceFetcher) this.result;
                    String str2 = (String) obj2;
                    // Downloads only when config value is non-empty and findCached finds nothing
                    // for this URL, so an unconfigured or already cached URL does no network work.
                    // A null download writes nothing.
                    if (resourceFetcher.config.value().length() != 0 && resourceFetcher.findCached(str2) == null) {
                        byte[] bArr = resourceFetcher.download(str2, resourceFetcher.headerFor(HeaderType.DEFAULT));
                        if (bArr != null) {
                            File file = resourceFetcher.cacheDir;
                            // Writing the cache is best effort.
                            try {
                                file.mkdirs();
                                // The file name comes from fileNameFor(url) under cacheDir, which
                                // mkdirs creates first if it is absent.
                                FileUtils.writeBytes(new File(file, ResourceFetcher.fileNameFor(str2)), bArr);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    break;
                case 6:
                    ResultKt.throwOnFailure(obj);
                    File file2 = ((CachedFile) obj2).file;
                    String cachedText = null;
                    // Returns null when the file is missing, when reading throws, or when the text
                    // is blank. The file is read as UTF-8, and try-with-resources closes the
                    // reader in each case.
                    if (file2.exists()) {
                        Object tryRead;
                        Charset charset = Charsets.UTF_8;
                        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file2), charset)) {
                            tryRead = TextStreams.readText(reader);
                        } catch (Throwable e) {
                            tryRead = new Failure(e);
                        }
                        String strRead = (String) (tryRead instanceof Failure ? null : tryRead);
                        if (strRead != null && !StringUtils.isBlank(strRead)) {
                            cachedText = strRead;
                        }
                    }
                    return cachedText;
                case 7:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.result;
                    JobHolder jobHolder = (JobHolder) obj2;
                    // Takes the previous job out of the holder before launching and hands it to
                    // the new block as its first captured value.
                    Job job2 = (Job) jobHolder.ref.getAndSet(null);
                    AtomicReference atomicReference = jobHolder.ref;
                    Job job3 = Coroutines.launch(coroutineScope, null, new PendingJobBlock(job2, jobHolder, null, 17), 3);
                    boolean started = true;
                    // Installs the new job only while the slot is empty, retrying a lost
                    // compareAndSet. If another caller has stored a job first, the loop stops and
                    // the block returns false.
                    while (!atomicReference.compareAndSet(null, job3)) {
                        if (atomicReference.get() != null) {
                            started = false;
                            break;
                        }
                    }
                    return started;
                case 8:
                    ResultKt.throwOnFailure(obj);
                    PooledConnection databaseHolder = (PooledConnection) this.result;
                    // The pooled connection is cast to RawConnectionAccessor to reach the
                    // underlying SQLiteConnection. The block's result is whatever the captured
                    // function returns for that connection.
                    SQLiteConnection connection = ((RawConnectionAccessor) databaseHolder).getRawConnection();
                    return ((Function1) obj2).invoke(connection);
                case 9:
                    ResultKt.throwOnFailure(obj);
                    State bound = (State) this.result;
                    // True only when the current state is Data and its version is not above the
                    // other state's version. Versions 3 against 5 give true, 6 against 5 give
                    // false, and any non-Data state gives false.
                    return Boolean.valueOf((!(bound instanceof Data) || bound.getVersion() > ((State) obj2).getVersion()) ? false : true);
                case 10:
                    ResultKt.throwOnFailure(obj);
                    ((Toggle) this.result).setState(1);
                    ((Toggle) obj2).setState(0);
                    break;
                case 11:
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = ((CoroutineScope) this.result).getCoroutineContext();
                    Function0 callback = (Function0) obj2;
                    try {
                        Ref ref = new Ref();
                        // Attaches the Ref to the scope's job through Cancellation.attach, so the
                        // job can reach it while the callback runs.
                        ref.handle = Cancellation.attach(Cancellation.toJob(coroutineContext), true, ref);
                        AtomicIntegerFieldUpdater stateUpdater = Ref.state;
                        // The callback runs only when the Ref's state reads 0, 2 or 3, and any
                        // other value goes to Ref.fail. A 0 is confirmed with compareAndSet, and a
                        // lost race rereads the state.
                        while (true) {
                            int iGet = stateUpdater.get(ref);
                            if (iGet != 0) {
                                if (iGet != 2 && iGet != 3) {
                                    Ref.fail(iGet);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(ref, iGet, 0)) {
                                continue;
                            }
                            // release runs whether the callback returns or throws.
                            try {
                                return callback.invoke();
                            } finally {
                                ref.release();
                            }
                        }
                    } catch (Exception e) {
                        // Only an InterruptedException becomes a CancellationException, which
                        // keeps the interruption as its cause. Other exceptions propagate
                        // unchanged.
                        if (!(e instanceof InterruptedException)) {
                            throw e;
                        }
                        CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        cancellationException.initCause(e);
                        throw cancellationException;
                    }
                case 12:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.result;
                    LifecycleCoroutineScopeImpl observerHolder = (LifecycleCoroutineScopeImpl) obj2;
                    Lifecycle registry = observerHolder.getLifecycle$lifecycle_common();
                    // Lifecycle states order DESTROYED below INITIALIZED. Only a destroyed
                    // lifecycle therefore cancels the scope; any other state adds the observer.
                    if (registry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        registry.addObserver(observerHolder);
                    } else {
                        Cancellation.cancelScope(coroutineScope2.getCoroutineContext(), null);
                    }
                    break;
                default:
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext.Element contextElement = ((CoroutineScope) this.result).getCoroutineContext().get(ContinuationInterceptor.Key);
                    // The scope's interceptor must be an EventLoop, or this cast throws
                    // ClassCastException.
                    EventLoop eventLoop = (EventLoop) contextElement;
                    DeferredJob job4 = Coroutines.createJob();
                    // Starts a block holding job4 and the captured suspend function, undispatched
                    // on that event loop in GlobalScope.
                    Coroutines.startCoroutine(GlobalScope.INSTANCE, eventLoop, CoroutineStart.UNDISPATCHED, new CompleteDeferredBlock(job4, (SuspendFunction) obj2, null, 20));
                    // While job4 is incomplete, runBlocking on the same event loop waits through
                    // AwaitBlock, and its value is returned directly.
                    while (job4.state() instanceof Incomplete) {
                        try {
                            return Coroutines.runBlocking(eventLoop, new AwaitBlock(job4, null, 14));
                        } catch (Exception e) {
                            // An interrupted wait is retried.
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                    // Reached only when job4 was already complete at the check. An exceptional
                    // completion throws its cause; otherwise the unboxed state is the result.
                    Object jobState = job4.state();
                    Object jobResult = null;
                    if (!(jobState instanceof Incomplete)) {
                        if (jobState instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) jobState).cause;
                        }
                        jobResult = JobSupportKt.unboxState(jobState);
                    } else {
                        ErrorUtils.illegalState("This job has not completed yet");
                    }
                    return jobResult;
            }
            return unit;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from the cache write outside its own
            // catch, leave here with their type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
