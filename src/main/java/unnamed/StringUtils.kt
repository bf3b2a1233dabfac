/*
 * Static text helpers. stripAfter keeps only what comes before the first delimiter, so "a#b#c"
 * with '#' gives "a".
 */
package unnamed

/** Merged holder: kotlin.text helpers. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    // substringBefore(delimiter): the whole text when the delimiter is missing
    @JvmStatic
    fun stripAfter(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}
