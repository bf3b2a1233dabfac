/*
 * Adapts an androidx AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider, so
 * the framework's calls reach the compat delegate. Platform node infos are wrapped before they go
 * down to the delegate. Compat results are unwrapped on the way back, and a null result is passed
 * through as null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
   public final AccessibilityNodeProviderCompat delegate;

   public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      // Wrapping lets the delegate fill the platform node through the compat API, and its changes
      // land on the same info object the framework passed in.
      AccessibilityNodeInfoCompat wrapper = AccessibilityNodeInfoCompat.wrap(info);
      this.delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, wrapper, extraDataKey, arguments);
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      AccessibilityNodeInfoCompat wrapper = this.delegate.createAccessibilityNodeInfo(virtualViewId);
      // A null from the delegate is returned as is; calling unwrap on it would throw.
      if (wrapper == null) {
         return null;
      } else {
         AccessibilityNodeInfo info = wrapper.unwrap();
         return info;
      }
   }

   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      // Only null-checks the delegate: text search returns null for every text and id.
      this.delegate.getClass();
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int focus) {
      // Uses the same wrap and null handling as createAccessibilityNodeInfo, for the node that
      // holds the given kind of focus.
      AccessibilityNodeInfoCompat wrapper = this.delegate.findFocus(focus);
      if (wrapper == null) {
         return null;
      } else {
         AccessibilityNodeInfo info = wrapper.unwrap();
         return info;
      }
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      // Action ids and arguments need no conversion between the two APIs, so they pass straight
      // through.
      return this.delegate.performAction(virtualViewId, action, arguments);
   }
}
