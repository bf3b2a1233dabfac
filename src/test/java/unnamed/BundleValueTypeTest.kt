/*
 * Each BundleValueType entry is checked through a round trip on one shared Bundle: parse or coerce
 * a string, write the result under a key, then read it back.
 */
package unnamed

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundleValueTypeTest {

    @Test
    fun navTypesPutGetAndParseTheirValues() {
        val bundle = Bundle()
        val type = BundleValueType.LONG_TYPE
        // parseValue takes a hex form with an L suffix, so 0x1fL becomes 31.
        type.writeToBundle(bundle, "cardId", type.parseValue("0x1fL"))
        assertEquals(31L, type.readFromBundle(bundle, "cardId"))
        assertEquals("long", type.toString())

        val text = BundleValueType.NULLABLE_STRING_TYPE
        // Coercing the string null gives a null, so the key reads back as null and not as the old
        // value.
        text.writeToBundle(bundle, "sourceTab", text.coerceValue("old", "null"))
        assertNull(text.readFromBundle(bundle, "sourceTab"))
        // A key never written reads as null, not as false.
        assertNull(BundleValueType.BOOL_TYPE.readFromBundle(bundle, "missing"))
        assertEquals(true, BundleValueType.BOOL_TYPE.parseValue("true"))
        // Hex without a suffix parses as an Int, so 0x1a gives 26.
        assertEquals(26, BundleValueType.INT_TYPE.parseValue("0x1a"))
    }
}
