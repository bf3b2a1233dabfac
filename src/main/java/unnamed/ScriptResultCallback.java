/*
 * Answers a web view script result by starting a second script. On each value it builds a
 * ScriptBuilder from the stored page, request, selection and note fields, and a PendingCall for
 * the controller, bridge, scope and result state. With no web view the pending call runs at once.
 * Otherwise it is registered in the bridge's pending callbacks under a new id, and the built
 * script is evaluated with that id.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.UUID;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ScriptResultCallback implements ValueCallback {
   public final ReaderBridge bridge;
   public final PageSource pageSource;
   public final int requestId;
   public final Region markRepository;
   public final ServerEnvironment selection;
   public final int startPage;
   public final int endPage;
   public final String anchor;
   public final AppContainer note;
   public final CardListViewModel controller;
   public final CoroutineScope scope;
   public final MutableState resultState;

   public ScriptResultCallback(ReaderBridge bridge, PageSource pageSource, int requestId, Region markRepository, ServerEnvironment selection, int startPage, int endPage, String anchor, AppContainer note, CardListViewModel controller, CoroutineScope scope, MutableState resultState) {
      this.bridge = bridge;
      this.pageSource = pageSource;
      this.requestId = requestId;
      this.markRepository = markRepository;
      this.selection = selection;
      this.startPage = startPage;
      this.endPage = endPage;
      this.anchor = anchor;
      this.note = note;
      this.controller = controller;
      this.scope = scope;
      this.resultState = resultState;
   }

   @Override
   public final void onReceiveValue(Object value) {
      // A value that is not a String makes this cast throw ClassCastException.
      String result = (String) value;
      ScriptBuilder builder = new ScriptBuilder(this.pageSource, this.requestId, this.markRepository, this.selection, this.startPage, this.endPage, this.anchor, this.note);
      ReaderBridge bridge = this.bridge;
      PendingCall pendingCall = new PendingCall(this.controller, bridge, this.scope, this.resultState, 3);
      WebView webView = bridge.webView;
      if (webView == null) {
         // With no web view, no script runs and the pending call is invoked directly.
         pendingCall.invoke();
      } else {
         // the script reports back under a fresh id without dashes
         String callbackId = UUID.randomUUID().toString();
         callbackId = Strings.replace(callbackId, "-", "");
         // The callback is registered before the script is evaluated, so a reply that carries this
         // id finds it in pendingCallbacks.
         bridge.pendingCallbacks.put(callbackId, new BridgeCallback(19, pendingCall));
         // A null result callback means the evaluated script's own return value is discarded.
         webView.evaluateJavascript((String) builder.invoke(callbackId), null);
      }
   }
}
