/*
 * Decodes JSON with a plain Moshi instance to pin how the API data classes are read and written.
 * Missing fields take their constructor defaults and unknown keys are skipped. A missing or null
 * required field throws an error that names it, and a created mark reads and writes the markID
 * key. Each test builds an adapter for one type and compares the decoded values with objects built
 * by hand.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import teltarel.cubox.ink.data.region.RegionRepository

class JsonLayerTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun syncPayloadDecodesWithDefaultsAndCountsItsRecords() {
        // Card c2 carries only its id, the summary record is an empty object, and tag is an
        // explicit null. Each of these must decode to defaults or null rather than fail.
        val json = """{"syncId":"s1","card":{"records":[{"cardId":"c1","title":"T","isRead":true},{"cardId":"c2"}],"total":2},
            "mark":{"records":[{"markId":"m1","cardId":"c1","seq":3,"ratio":0.5}]},"summary":{"records":[{}]},"tag":null}"""
        val data = moshi.adapter(SyncDataDto::class.java).fromJson(json)!!
        assertEquals("s1", data.syncId)
        assertNull(data.serverUpdateTime)
        assertEquals(SearchEngineDto(cardId = "c2"), data.card!!.records!![1])
        assertEquals(true, data.card!!.records!![0].isRead)
        assertEquals(MarkDto(markId = "m1", cardId = "c1", seq = 3, ratio = 0.5f), data.mark!!.records!!.single())
        assertEquals(SummaryDto(), data.summary!!.records!!.single())
        // The test expects 4 items for two card records, one mark record and one summary record (2
        // + 1 + 1).
        assertEquals(4, data.totalItemCount())
    }

    @Test
    fun responseOfLoginDataWithAndWithoutCode() {
        // CuboxResponse is generic, so its adapter needs the parameterized type in order to read
        // data as LoginData.
        val type = Types.newParameterizedType(CuboxResponse::class.java, LoginData::class.java)
        val adapter = moshi.adapter<CuboxResponse<LoginData>>(type)
        val ok = adapter.fromJson("""{"code":200,"data":{"userId":"u","token":"t"}}""")!!
        assertTrue(ok.isSuccess)
        // LoginData's third value decodes as false when the JSON leaves it out.
        assertEquals(LoginData("u", "t", false), ok.data)
        // With no message key, getMessage gives an empty string.
        assertEquals("", ok.getMessage())
        // Without a code the response is not a success, and the message is read from the message
        // key.
        val noCode = adapter.fromJson("""{"message":"denied"}""")!!
        assertFalse(noCode.isSuccess)
        assertEquals("denied", noCode.getMessage())
    }

    @Test
    fun requiredFieldsFailNamingTheField() {
        // All four RegionDto fields are required. The extra x key is skipped, but a missing field
        // or a null value throws JsonDataException.
        val region = moshi.adapter(RegionRepository.RegionDto::class.java)
        assertEquals(RegionRepository.RegionDto("Global", "全球", "G", "g.png"),
            region.fromJson("""{"nameEN":"Global","nameCN":"全球","code":"G","flag":"g.png","x":1}"""))
        try {
            region.fromJson("""{"nameEN":"Global","nameCN":"全球","flag":"g.png"}""")
            fail()
        } catch (e: JsonDataException) {
            // The error message quotes the JSON name of the missing field.
            assertTrue(e.message, e.message!!.contains("'code'"))
        }
        try {
            // An explicit null for a required field also fails, and the message names nameEN.
            region.fromJson("""{"nameEN":null}""")
            fail()
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("'nameEN'"))
        }
    }

    @Test
    fun createdMarkUsesTheMarkIdKey() {
        val adapter = moshi.adapter(MarkCreateMarkDto::class.java)
        // Both keys are present, but only markID fills markId; the markId key is ignored.
        val mark = adapter.fromJson("""{"markID":"m9","markId":"ignored","seq":2}""")!!
        assertEquals("m9", mark.markId)
        assertEquals(2, mark.seq)
        // Writing also uses the markID key, and it comes first in the output.
        assertTrue(adapter.toJson(mark).startsWith("""{"markID":"m9""""))
    }
}
