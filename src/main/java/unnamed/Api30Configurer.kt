/*
 * Adds only the cutout layout mode by overriding configure; colorBars is inherited from
 * Api29Configurer unchanged.
 */
package unnamed

import android.view.Window
import android.view.WindowManager

/** androidx.activity's private EdgeToEdgeApi30: the window lays out into the display cutout on every edge. */
open class Api30Configurer : Api29Configurer() {
    override fun configure(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
