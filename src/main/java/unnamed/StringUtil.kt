/*
 * Static isBlank: true for empty text and for text made only of whitespace.
 */
package unnamed

/** kotlin.text.isBlank. */
object StringUtil {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
