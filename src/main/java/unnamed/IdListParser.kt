/*
 * Splits at every comma without trimming; "a,,b" gives three ids, the middle one empty.
 */
package unnamed

/** The app's id list as SearchEngineIdCodec reads it: the ids of a comma-separated text, in order. */
object IdListParser {
    @JvmStatic
    fun parse(text: String): Iterable<String> = text.split(",")
}
