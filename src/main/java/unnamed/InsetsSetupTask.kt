/*
 * Carries the two bar styles, the activity and the view to a later run, where the window handler
 * applies them.
 */
package unnamed

import android.view.View
import androidx.activity.ComponentActivity

/**
 * enableEdgeToEdge's set-up (an R8-merged Runnable, id 1): lays the activity's window out edge to edge, the bars dark
 * or light as the decor view's resources say now.
 */
class InsetsSetupTask(
    private val handler: WindowHandler,
    private val statusBarStyle: InsetsSpec,
    private val navigationBarStyle: InsetsSpec,
    private val activity: ComponentActivity,
    private val view: View,
    private val id: Int,
) : Runnable {
    /**
     * Dark mode is read from the view's resources at run time, separately for each bar, so the two
     * styles may decide differently.
     */
    override fun run() = handler.setUp(statusBarStyle, navigationBarStyle, activity.window, view,
        statusBarStyle.detectDarkMode(view.resources), navigationBarStyle.detectDarkMode(view.resources))
}
