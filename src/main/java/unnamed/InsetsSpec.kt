/*
 * Holds a bar's two scrim colors and its dark-mode test. nightMode is fixed to MODE_NIGHT_AUTO, so
 * scrimWithEnforcedContrast always returns Color.TRANSPARENT.
 */
package unnamed

import android.app.UiModeManager
import android.content.res.Resources
import android.graphics.Color

/**
 * androidx.activity's SystemBarStyle as SystemBarStyle.auto builds it (its constructor is private): a bar's scrims in
 * light and dark mode, and how dark mode is detected.
 */
class InsetsSpec(private val lightScrim: Int, private val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    /** auto's night mode: the bar follows the app's dark mode. */
    val nightMode = UiModeManager.MODE_NIGHT_AUTO

    /**
     * Picks the dark scrim when isDark is true, otherwise the light one.
     */
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    /** From API 29 the platform draws its own contrast scrim under an auto style's bar. */
    fun scrimWithEnforcedContrast(isDark: Boolean): Int = if (nightMode == UiModeManager.MODE_NIGHT_AUTO) Color.TRANSPARENT else scrim(isDark)
}
