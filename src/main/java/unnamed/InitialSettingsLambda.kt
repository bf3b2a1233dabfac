/*
 * Returns a new default settings object on each call: isChinese picks the region and the server is
 * always production, while id is unused.
 */
package unnamed

/** The settings assumed until the stored ones are read (id 0 the sign-in screen, 1 the region screen). */
class InitialSettingsLambda(private val id: Int, private val isChinese: Boolean) : () -> Any? {
    override fun invoke(): Any? = AppSettings(Region.defaultFor(isChinese), ServerEnvironment.PROD)
}
