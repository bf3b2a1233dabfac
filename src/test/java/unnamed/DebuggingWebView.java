/*
 * When a test's Robolectric configuration lists this shadow, it replaces WebView's static
 * debugging setter.
 */
package unnamed;

import android.webkit.WebView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView, keeping what the app asks of remote debugging (Robolectric's own shadow drops it). */
@Implements(WebView.class)
public class DebuggingWebView extends ShadowWebView {
    /**
     * It stays null until the app calls the setter, so not called can be told apart from false.
     * Being static, it keeps its value across tests in the same JVM until reset.
     */
    public static Boolean debugging;

    @Implementation
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        debugging = enabled;
    }
}
