/*
 * Lays a window out edge to edge. setUp first stops the decor from fitting system windows, so
 * content draws behind the bars, then colours the bars through the overridable colorBars, then
 * sets the bar icons for light or dark bars. Subclasses override colorBars and configure, which
 * does nothing here; the layout and icon steps stay the same.
 */
package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * androidx.activity's private EdgeToEdgeApi26 (on EdgeToEdgeBase): the window draws behind the system bars, which
 * take the styles' scrims and light or dark icons. Each later API level changes only how the bars are coloured
 * ([colorBars]).
 */
open class WindowConfigurer : WindowHandler {
    override fun setUp(
        statusBarStyle: InsetsSpec,
        navigationBarStyle: InsetsSpec,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        colorBars(statusBarStyle, navigationBarStyle, window, statusBarIsDark, navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            // Light appearance, which means dark icons, is set only when the bar is not dark, so a
            // dark status bar gets light icons.
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    /** The bars' colours: the styles' scrims. */
    @Suppress("DEPRECATION")
    protected open fun colorBars(
        statusBarStyle: InsetsSpec,
        navigationBarStyle: InsetsSpec,
        window: Window,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
    }

    /** No display cutout before API 28. */
    override fun configure(window: Window) {}
}
