/*
 * Static wrappers that let Java code call Kotlin's String.startsWith and endsWith with an explicit
 * ignoreCase flag.
 */
package unnamed

/** kotlin.text's startsWith and endsWith with ignoreCase (not android.text.TextUtils). */
object TextUtils {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
