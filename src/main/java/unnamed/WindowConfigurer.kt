package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * androidx.activity's private EdgeToEdgeApi26 (on EdgeToEdgeBase): the window draws behind the system bars, which
 * take the styles' scrims and light or dark icons.
 */
open class WindowConfigurer : WindowHandler {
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
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    /** No display cutout before API 28. */
    override fun configure(window: Window) {}
}
