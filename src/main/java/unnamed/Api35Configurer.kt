/*
 * Replaces the inherited colorBars: the bars are coloured only for windows that can lie under
 * them, and the status bar's contrast enforcement is left as it is, while the navigation bar's is
 * still set from the night mode.
 */
package unnamed

import android.app.UiModeManager
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN

/**
 * androidx.activity's private EdgeToEdgeApi35. The library draws the bars' scrims in core's ProtectionLayout, which
 * core 1.15 lacks: here the window's bar colours carry them (transparent for auto styles, as the protections are).
 * A wrap-content window needs none: its decor view consumes the insets.
 */
class Api35Configurer : Api30Configurer() {
    @Suppress("DEPRECATION")
    override fun colorBars(
        statusBarStyle: InsetsSpec,
        navigationBarStyle: InsetsSpec,
        window: Window,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        val attributes = window.attributes
        // A window that lays out in screen, or that is not wrap-content in either dimension, is
        // coloured; only a window that is wrap-content both ways without FLAG_LAYOUT_IN_SCREEN
        // keeps its current bar colours.
        if (attributes.flags and FLAG_LAYOUT_IN_SCREEN != 0 || attributes.width != WRAP_CONTENT || attributes.height != WRAP_CONTENT) {
            window.statusBarColor = statusBarStyle.scrimWithEnforcedContrast(statusBarIsDark)
            window.navigationBarColor = navigationBarStyle.scrimWithEnforcedContrast(navigationBarIsDark)
        }
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == UiModeManager.MODE_NIGHT_AUTO
    }
}
