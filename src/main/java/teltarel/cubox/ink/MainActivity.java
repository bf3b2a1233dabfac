/*
 * Hosts the Compose UI and ties background work to the activity lifecycle. onCreate sets up window
 * insets and display cutouts through a configurer chosen by API level, then installs Compose
 * content, reusing an existing ComposeView when the content container already holds one. onStart
 * launches a startup routine, starts a sync job unless one is still active, and, when the stored
 * token is not blank, checks for an upgrade. onStop and onDestroy cancel that sync job. Volume
 * keys go to an optional key handler.
 */
package teltarel.cubox.ink;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

import unnamed.AppContainer;
import unnamed.Api29Configurer;
import unnamed.Api30Configurer;
import unnamed.Api35Configurer;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.ComposeView;
import unnamed.Composables;
import unnamed.CoroutineScopes;
import unnamed.Coroutines;
import unnamed.CutoutWindowConfigurer;
import unnamed.DisplayCutouts;
import unnamed.ErrorUtils;
import unnamed.InsetsSetupTask;
import unnamed.InsetsSpec;
import unnamed.LayoutDefaults;
import unnamed.LifecycleOwnerUtil;
import unnamed.PreDrawListenerView;
import unnamed.SavedStateUtil;
import unnamed.ScopeProvider;
import unnamed.SpecSelector;
import unnamed.StartupRoutine;
import unnamed.StringChecks;
import unnamed.SyncRoutine;
import unnamed.UpgradeFetcher;
import unnamed.ViewModelOwnerUtil;
import unnamed.WindowHandler;

public final class MainActivity extends ComponentActivity {

    /**
     * Holds the running sync so onStart starts no second one while it is active; it is cleared on
     * stop so the next onStart launches a fresh one.
     */
    public Job syncJob;
    /**
     * When non-null, receives volume key presses instead of the default handling.
     */
    public Function1 keyHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Web content debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        InsetsSpec statusBarSpec = new InsetsSpec(0, 0, new SpecSelector(12));
        InsetsSpec navigationBarSpec = new InsetsSpec(DisplayCutouts.lightScrim, DisplayCutouts.darkScrim, new SpecSelector(12));
        View decorView = getWindow().getDecorView();
        // Pick the window configurer for the running API level once and cache it
        CutoutWindowConfigurer configurer = DisplayCutouts.configurer;
        if (configurer == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                configurer = new Api35Configurer();
            } else if (sdk >= 30) {
                configurer = new Api30Configurer();
            } else if (sdk >= 29) {
                configurer = new Api29Configurer();
            } else {
                configurer = new CutoutWindowConfigurer();
            }
            DisplayCutouts.configurer = configurer;
        }
        WindowHandler handler = configurer;
        // The task is built before the listener view so that view can rerun it; it also runs once
        // directly below.
        InsetsSetupTask setupTask = new InsetsSetupTask(handler, statusBarSpec, navigationBarSpec, this, decorView, 1);
        ViewGroup group = (ViewGroup) decorView;
        // The hidden listener view is added only once per window
        boolean hasListener = false;
        // A child tagged with a WindowHandler marks a listener view added by an earlier call on
        // this window.
        for (int index = 0; index < group.getChildCount(); index++) {
            View child = group.getChildAt(index);
            // The loop bounds keep the index in range, so a null child is treated as an index
            // error.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof WindowHandler) {
                hasListener = true;
                break;
            }
        }
        if (!hasListener) {
            View listenerView = new PreDrawListenerView(setupTask, group.getContext());
            // This tag is what the scan above looks for, which keeps the view from being added
            // twice.
            listenerView.setTag(handler);
            listenerView.setVisibility(View.GONE);
            listenerView.setWillNotDraw(true);
            group.addView(listenerView);
        }
        // Applies insets now rather than waiting for the first pre-draw pass.
        setupTask.run();
        Window window = getWindow();
        handler.configure(window);

        Function2 content = Composables.content;
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView host = existing instanceof ComposeView ? (ComposeView) existing : null;
        // The reuse path returns early, skipping owner tagging and setContentView because the host
        // is already attached.
        if (host != null) {
            host.setParentCompositionContext(null);
            host.setContent(content);
            return;
        }
        ComposeView newHost = new ComposeView(this);
        newHost.setParentCompositionContext(null);
        newHost.setContent(content);
        View rootView = getWindow().getDecorView();
        // Owners are set on the decor view only when none is found, so the ComposeView can locate
        // a lifecycle, ViewModel store and saved-state registry once attached.
        if (LifecycleOwnerUtil.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelOwnerUtil.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateUtil.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newHost, LayoutDefaults.defaultParams);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Launched on every onStart, unlike the sync below.
        Coroutines.launch(ScopeProvider.scopeOf(this), null, new StartupRoutine(2, null, 1), 3);
        Job job = syncJob;
        // A missing or finished job means no sync is running, so a new one is launched.
        if (job == null || !job.isActive()) {
            syncJob = Coroutines.launch(ScopeProvider.scopeOf(this), null, new SyncRoutine(this, null, 23), 3);
        }
        CuboxApp app = CuboxApp.instance;
        if (app == null) {
            ErrorUtils.illegalState("CuboxApp not initialized");
            return;
        }
        AppContainer container = app.container;
        if (container == null) {
            CoroutineScopes.throwUninitialized("container");
            // Throwing null raises a NullPointerException if the helper above returns instead of
            // throwing.
            throw null;
        }
        // A blank token skips only the upgrade check; startup and sync are already launched.
        if (StringChecks.isBlank(container.accountStore().token())) return;
        Coroutines.launch(ScopeProvider.scopeOf(this), null, (scope, continuation) -> new UpgradeFetcher(container).checkUpgrade((Continuation) continuation), 3);
    }

    @Override
    public final void onStop() {
        // Cancelling and clearing here lets the next onStart start a new sync.
        Job job = syncJob;
        if (job != null) {
            job.cancel(null);
        }
        syncJob = null;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        Job job = syncJob;
        if (job != null) {
            job.cancel(null);
        }
        // Cleared again so a job cancelled in onStop is not cancelled twice.
        syncJob = null;
        super.onDestroy();
    }

    /**
     * Applies the same initialization and token checks as onStart. UpgradeFetcher polls a sync here
     * instead of checking for an upgrade.
     */
    public static final void startSyncIfReady(MainActivity activity) {
        CuboxApp app = CuboxApp.instance;
        if (app == null) {
            ErrorUtils.illegalState("CuboxApp not initialized");
            return;
        }
        AppContainer container = app.container;
        if (container == null) {
            CoroutineScopes.throwUninitialized("container");
            throw null;
        }
        if (StringChecks.isBlank(container.accountStore().token())) return;
        Coroutines.launch(ScopeProvider.scopeOf(activity), null, (scope, continuation) -> new UpgradeFetcher(container).pollSync((Continuation) continuation), 3);
    }

    // Volume keys are consumed while a key handler is set
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Fails fast with a NullPointerException on a null event.
        event.getClass();
        // Key codes 24 and 25 are volume up and down. Only the first down press (action 0, repeat
        // count 0) calls the handler; up events and repeats still return true so they never reach
        // the default handling.
        if ((event.getKeyCode() == 24 || event.getKeyCode() == 25) && keyHandler != null) {
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                keyHandler.invoke(event);
            }
            return true;
        }
        // Other keys, and volume keys when no handler is set, keep the default behaviour.
        return super.dispatchKeyEvent(event);
    }
}
