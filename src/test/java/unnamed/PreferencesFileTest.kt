/*
 * Round-trips a Preferences map through TypeSystemAdapter.writePreferences and readPreferences by
 * way of a temporary file, and checks that a corrupt file is refused. The written bytes are parsed
 * with DataStore's own PreferencesProto, which proves the file layout matches DataStore's. The map
 * read back is compared with the original key by key.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.FileInputStream
import java.io.FileOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** DataStore's preferences file serializer in TypeSystemAdapter. */
class PreferencesFileTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun preferencesWrittenAndReadBackInTheFileFormat() {
        // The map holds one value of every supported type, including a long beyond Int range (1
        // shl 40) and an empty byte array, which still has to come back as a key.
        val prefs = mutablePreferencesOf(
            booleanPreferencesKey("agree") to true,
            floatPreferencesKey("height") to 1.6f,
            doublePreferencesKey("ratio") to 0.25,
            intPreferencesKey("size") to 17,
            longPreferencesKey("sync_id") to (1L shl 40),
            stringPreferencesKey("token") to "t0k",
            stringSetPreferencesKey("tags") to setOf("a", "b"),
            byteArrayPreferencesKey("blob") to byteArrayOf(1, 2, 3),
            byteArrayPreferencesKey("empty") to byteArrayOf(),
        )
        val file = folder.newFile()
        FileOutputStream(file).use { TypeSystemAdapter.writePreferences(prefs, it) }

        // The file is DataStore's own format.
        val proto = PreferencesProto.PreferenceMap.parseFrom(file.readBytes()).preferencesMap
        assertEquals("t0k", proto.getValue("token").string)
        // The string set arrives in the proto as a list, here in insertion order a, b.
        assertEquals(listOf("a", "b"), proto.getValue("tags").stringSet.stringsList)

        val read = FileInputStream(file).use { TypeSystemAdapter.readPreferences(it) }
        // Comparing key sets first catches a key that was dropped or added, which the loop over
        // the original map would miss.
        assertEquals(prefs.asMap().keys, read.asMap().keys)
        for ((key, value) in prefs.asMap()) {
            // Byte arrays compare by identity, so they are checked by content instead.
            if (value is ByteArray) assertArrayEquals(value, read[key] as ByteArray) else assertEquals(value, read[key])
        }
        // What is read is frozen, as DataStore hands it out.
        assertThrows(IllegalStateException::class.java) { read[intPreferencesKey("size")] = 18 }
    }

    @Test
    fun corruptFileIsRejected() {
        val file = folder.newFile()
        file.writeBytes(byteArrayOf(0x0a, 0x7f, 0x01))
        // Bytes that do not parse as a PreferenceMap surface as DataStore's CorruptionException,
        // not as a protobuf exception.
        val error = assertThrows(CorruptionException::class.java) { FileInputStream(file).use { TypeSystemAdapter.readPreferences(it) } }
        assertEquals("Unable to parse preferences proto.", error.message)
    }
}
