/*
 * Checks ComposeUtilities.lengthWithoutPadding. It subtracts the padding from a frame's length,
 * and one more byte for the pad-length field when the PADDED flag 0x8 is set.
 */
package unnamed

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** OkHttp's HTTP/2 frame padding in ComposeUtilities. */
class Http2PaddingTest {
    @Test
    fun http2PaddingIsRemoved() {
        // 10 − 1 − 3 = 6 with PADDED set. With flag 0x1 no byte is taken for the pad length, so 10
        // − 3 = 7. The last case is 5 − 1 − 4 = 0, where the padding exactly fills the rest.
        assertEquals(6, ComposeUtilities.lengthWithoutPadding(10, 0x8, 3))
        assertEquals(7, ComposeUtilities.lengthWithoutPadding(10, 0x1, 3))
        assertEquals(0, ComposeUtilities.lengthWithoutPadding(5, 0x8, 4))
    }

    @Test
    fun tooMuchPaddingIsAProtocolError() {
        // With 5 − 1 = 4 bytes left, a padding of 5 cannot fit, and an IOException is thrown
        // instead of a negative length.
        val error = assertThrows(IOException::class.java) { ComposeUtilities.lengthWithoutPadding(5, 0x8, 5) }
        assertEquals("PROTOCOL_ERROR padding 5 > remaining length 4", error.message)
    }
}
