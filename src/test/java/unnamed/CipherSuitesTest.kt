/*
 * getCipherSuite and registerSuite must hand out one shared suite object per name. Identity, not
 * equality, is what the assertions check.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

/** OkHttp's cipher-suite registry in TypeSystemAdapter. */
class CipherSuitesTest {
    @Test
    fun cipherSuitesRegisteredAndFoundByJavaName() {
        val adapter = TypeSystemAdapter(0)
        val aes = TypeSystemAdapter.registerSuite(adapter, "TLS_AES_128_GCM_SHA256")
        // assertSame rather than assertEquals: a lookup must return the very instance that was
        // registered.
        assertSame(aes, adapter.getCipherSuite("TLS_AES_128_GCM_SHA256"))
        // TLS_ and SSL_ name the same suite, and the alias is kept.
        val rsa = TypeSystemAdapter.registerSuite(adapter, "TLS_RSA_WITH_AES_128_CBC_SHA")
        assertSame(rsa, adapter.getCipherSuite("SSL_RSA_WITH_AES_128_CBC_SHA"))
        // The SSL_ alias is visible through TlsCipherSuite.byJavaName as well, not only through
        // this adapter.
        assertSame(rsa, TlsCipherSuite.byJavaName["SSL_RSA_WITH_AES_128_CBC_SHA"])
        // An unknown name gets a suite of its own, the same one each time.
        val unknown = adapter.getCipherSuite("TLS_UNKNOWN_SUITE")
        // The suite made for an unregistered name keeps that exact name as its javaName.
        assertEquals("TLS_UNKNOWN_SUITE", unknown.javaName)
        assertNotSame(aes, unknown)
        assertSame(unknown, adapter.getCipherSuite("TLS_UNKNOWN_SUITE"))
    }
}
