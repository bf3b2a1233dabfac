/*
 * Makes the platform magnifier for a view from one settings object, while isSupported tells
 * callers whether the magnifier's zoom can be updated.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.PlatformMagnifier;

/**
 * Compose foundation's PlatformMagnifierFactory (internal; its create has a mangled name that Java cannot implement):
 * makes the platform magnifier of a view. {@code isSupported} is its canUpdateZoom.
 */
public interface MagnifierFactory {
    boolean isSupported();

    PlatformMagnifier createMagnifier(View view, MagnifierSpec spec);
}
