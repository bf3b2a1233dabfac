/*
 * Static readText: reads the reader to its end into one string without closing it.
 */
package unnamed

import java.io.Reader

/** kotlin.io's Reader.readText. */
object TextStreams {
    @JvmStatic
    fun readText(reader: Reader): String = reader.readText()
}
