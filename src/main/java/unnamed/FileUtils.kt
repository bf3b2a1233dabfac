/*
 * Reads or writes a whole file in one call; writeBytes replaces any existing content.
 */
package unnamed

import java.io.File

/** kotlin.io's readBytes and writeBytes. */
object FileUtils {
    @JvmStatic
    fun readBytes(file: File): ByteArray = file.readBytes()

    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}
