/*
 * Declares the two steps an edge-to-edge strategy supplies: setUp lays the window out behind the
 * system bars with the given styles and darkness, and configure handles the display cutout.
 */
package unnamed

import android.view.View
import android.view.Window

/** androidx.activity's private EdgeToEdgeImpl: how one API level lays a window out edge to edge. */
interface WindowHandler {
    fun setUp(
        statusBarStyle: InsetsSpec,
        navigationBarStyle: InsetsSpec,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    )

    /** adjustLayoutInDisplayCutoutMode: whether the window lays out into the display cutout. */
    fun configure(window: Window)
}
