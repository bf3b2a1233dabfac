/*
 * Reruns the given setup each time this view receives a configuration change, after View's own
 * handling, so settings that depend on the configuration, such as dark mode, are applied again.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View

/** The hidden view enableEdgeToEdge adds to the decor view: a configuration change (dark mode) runs [setup] again. */
@SuppressLint("ViewConstructor")
class PreDrawListenerView(private val setup: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setup.run()
    }
}
