/*
 * Reports whether a set of resources is in night mode, the test that decides between dark and
 * light system bars.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

/** An R8-merged Function1; id 12 is SystemBarStyle.auto's default detectDarkMode: the configuration is in night mode. */
class SpecSelector(private val id: Int) : (Resources) -> Boolean {
    /**
     * Masking uiMode to its night bits keeps other bits, such as the device type, out of the test;
     * an undefined night mode counts as not night.
     */
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
