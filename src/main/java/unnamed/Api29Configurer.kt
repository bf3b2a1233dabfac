/*
 * Colours both system bars with the scrim each style gives for the bar's darkness, and sets the
 * platform's contrast enforcement for each bar.
 */
package unnamed

import android.app.UiModeManager
import android.view.Window

/**
 * androidx.activity's private EdgeToEdgeApi29: the bars keep the scrims of styles that enforce them, and the platform
 * keeps the navigation bar readable under an auto style.
 */
open class Api29Configurer : CutoutWindowConfigurer() {
    @Suppress("DEPRECATION")
    override fun colorBars(
        statusBarStyle: InsetsSpec,
        navigationBarStyle: InsetsSpec,
        window: Window,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        window.statusBarColor = statusBarStyle.scrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrimWithEnforcedContrast(navigationBarIsDark)
        // The status bar never gets the platform's contrast scrim; the navigation bar gets it only
        // when its style's night mode is MODE_NIGHT_AUTO.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == UiModeManager.MODE_NIGHT_AUTO
    }
}
