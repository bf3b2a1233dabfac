package unnamed

import android.content.res.Configuration
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The edge-to-edge set-up on API 35, as MainActivity wires it: the configurer, the set-up task and its hidden view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EdgeToEdgeTest {
    @Test
    fun onApi35TheWindowDrawsBehindTransparentBarsIntoTheCutoutAndFollowsDarkMode() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val window = activity.window
        val decor = window.decorView as ViewGroup
        val configurer = Api35Configurer()
        val navigationBar = InsetsSpec(DisplayCutouts.lightScrim, DisplayCutouts.darkScrim, SpecSelector(12))
        val setup = InsetsSetupTask(configurer, InsetsSpec(0, 0, SpecSelector(12)), navigationBar, activity, decor, 1)
        decor.addView(PreDrawListenerView(setup, activity))
        setup.run()
        configurer.configure(window)

        assertFalse(window.decorFitsSystemWindows())
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.attributes.layoutInDisplayCutoutMode)
        @Suppress("DEPRECATION")
        assertEquals(listOf(Color.TRANSPARENT, Color.TRANSPARENT), listOf(window.statusBarColor, window.navigationBarColor))
        assertTrue(window.isNavigationBarContrastEnforced)
        val bars = WindowInsetsControllerCompat(window, decor)
        assertTrue(bars.isAppearanceLightStatusBars)

        RuntimeEnvironment.setQualifiers("+night")
        decor.dispatchConfigurationChanged(Configuration(activity.resources.configuration))
        assertFalse(bars.isAppearanceLightStatusBars)
        assertFalse(bars.isAppearanceLightNavigationBars)
    }
}
