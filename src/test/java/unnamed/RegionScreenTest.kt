/*
 * Composes the region screen against the stub server's region list and checks that the initially
 * chosen region is marked Selected. It then taps another region and checks that the back callback
 * ran, that the code and both names were saved, and that the Selected mark moved.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The region screen as composed, against the stub server's region list. */
@RunWith(RobolectricTestRunner::class)
class RegionScreenTest {
    private val fixture = StubFixture()
    private val container = fixture.container
    private val stub = fixture.stub

    @After
    fun stop() = fixture.close()

    @Test
    fun theScreenListsTheRegionsMarksTheChosenOneAndSavesATappedOne() {
        var wentBack = false
        // regionScreen is called with the current composer and 0, and its first argument is the
        // back callback.
        val composed = ComposeHarness { ComposeUtilities.regionScreen({ wentBack = true; Unit }, currentComposer, 0) }
        val screen = ComposeSemantics(composed.activity)

        // The labels start with two spaces. The list comes from the stub, so the test waits until
        // it appears.
        screen.waitFor { screen.nodes().any { "  Europe" in screen.texts(it) } }
        assertTrue("Selected" in screen.texts(screen.node("  International")))
        assertFalse("Selected" in screen.texts(screen.node("  Europe")))

        screen.tap("  Europe")
        screen.waitFor { wentBack }
        val prefs = fixture.prefs()
        assertEquals("EU", prefs[ReaderSettingsStore.REGION_CODE_KEY])
        assertEquals("Europe", prefs[ReaderSettingsStore.REGION_NAME_EN_KEY])
        assertEquals("欧洲", prefs[ReaderSettingsStore.REGION_NAME_CN_KEY])
        // The mark is checked with waitFor because it moves only after the choice has been saved.
        screen.waitFor { "Selected" in screen.texts(screen.node("  Europe")) }
    }
}
