/*
 * Checks that encodeIds turns comma-separated ids into a JSON list of userSearchEngineID objects.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchEngineIdCodecTest {
    @Test
    fun idsBecomeAJsonListOfSearchEngineIds() {
        assertEquals("""[{"userSearchEngineID":"c1"},{"userSearchEngineID":"c2"}]""", SearchEngineIdCodec.encodeIds("c1,c2"))
    }
}
