package unnamed

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** OkHttp's copies: the cipher-suite registry in TypeSystemAdapter and HTTP/2 padding in ComposeUtilities. */
class OkHttpCopiesTest {
    @Test
    fun cipherSuitesRegisteredAndFoundByJavaName() {
        val adapter = TypeSystemAdapter(0)
        val aes = TypeSystemAdapter.registerSuite(adapter, "TLS_AES_128_GCM_SHA256")
        assertSame(aes, adapter.getCipherSuite("TLS_AES_128_GCM_SHA256"))
        // TLS_ and SSL_ name the same suite, and the alias is kept.
        val rsa = TypeSystemAdapter.registerSuite(adapter, "TLS_RSA_WITH_AES_128_CBC_SHA")
        assertSame(rsa, adapter.getCipherSuite("SSL_RSA_WITH_AES_128_CBC_SHA"))
        assertSame(rsa, TlsCipherSuite.byJavaName["SSL_RSA_WITH_AES_128_CBC_SHA"])
        // An unknown name gets a suite of its own, the same one each time.
        val unknown = adapter.getCipherSuite("TLS_UNKNOWN_SUITE")
        assertEquals("TLS_UNKNOWN_SUITE", unknown.javaName)
        assertNotSame(aes, unknown)
        assertSame(unknown, adapter.getCipherSuite("TLS_UNKNOWN_SUITE"))
    }

    @Test
    fun http2PaddingIsRemoved() {
        assertEquals(6, ComposeUtilities.lengthWithoutPadding(10, 0x8, 3))
        assertEquals(7, ComposeUtilities.lengthWithoutPadding(10, 0x1, 3))
        assertEquals(0, ComposeUtilities.lengthWithoutPadding(5, 0x8, 4))
    }

    @Test
    fun tooMuchPaddingIsAProtocolError() {
        val error = assertThrows(IOException::class.java) { ComposeUtilities.lengthWithoutPadding(5, 0x8, 5) }
        assertEquals("PROTOCOL_ERROR padding 5 > remaining length 4", error.message)
    }
}
