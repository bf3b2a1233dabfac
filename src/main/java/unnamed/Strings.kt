/*
 * Static replacement of every literal occurrence of oldValue with newValue, with case respected.
 */
package unnamed

/** kotlin.text.replace. */
object Strings {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
