package unnamed

import android.app.UiModeManager
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * androidx.activity's private EdgeToEdgeApi29: the bars keep the scrims of styles that enforce them, and the platform
 * keeps the navigation bar readable under an auto style.
 */
open class Api29Configurer : CutoutWindowConfigurer() {
    @Suppress("DEPRECATION")
    override fun setUp(
        statusBarStyle: InsetsSpec,
        navigationBarStyle: InsetsSpec,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrimWithEnforcedContrast(navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == UiModeManager.MODE_NIGHT_AUTO
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}
