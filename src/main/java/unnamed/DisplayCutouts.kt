/*
 * Holds a configurer that stays null until something assigns it, plus the two navigation-bar scrim
 * colours.
 */
package unnamed

/** androidx.activity's EdgeToEdge file: the configurer picked for this API level, once, and the default scrims. */
object DisplayCutouts {
    @JvmField var configurer: CutoutWindowConfigurer? = null

    /** The platform's light scrim (API 29+) and its dark one, for the navigation bar. */
    @JvmField val lightScrim = 0xE6FFFFFF.toInt()
    @JvmField val darkScrim = 0x801B1B1B.toInt()
}
