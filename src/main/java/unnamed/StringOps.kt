/*
 * Static wrappers: replace substitutes every occurrence of oldValue, with case respected, and
 * startsWith tests a prefix, ignoring case when asked.
 */
package unnamed

/** Merged holder: kotlin.text replace and startsWith. */
object StringOps {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
