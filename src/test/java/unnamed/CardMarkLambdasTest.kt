/*
 * Each CardMarkDbOperation is built with a text and a numeric code, then invoked the way its
 * lambda would be. The assertions read what that call left behind.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test

/** CardMarkDbOperation's codes that are no database step: an image's semantics (4, 5, default) and prependIndent's line (9). */
class CardMarkLambdasTest {
    @Test
    fun imageSemanticsTellTheDescriptionAndTheImageRole() {
        // Code 11 falls outside the listed cases, so it reaches the default branch. It must act
        // exactly as 4 and 5 do.
        for (code in listOf(4, 5, 11)) {
            val semantics = SemanticsConfiguration()
            CardMarkDbOperation("Cover", code).invoke(semantics)
            assertEquals(listOf("Cover"), semantics[SemanticsProperties.ContentDescription])
            assertEquals(Role.Image, semantics[SemanticsProperties.Role])
        }
    }

    @Test
    fun indentIsPrependedToTextLinesAndPadsBlankOnes() {
        val indent = CardMarkDbOperation("> ", 9)
        // A blank line shorter than the indent becomes the indent alone, while one at least as
        // long is kept as it is. So the empty line turns into "> " and the three spaces stay
        // unchanged.
        assertEquals("> a\n> \n   \n> b", "a\n\n   \nb".lineSequence().map { indent.invoke(it) }.joinToString("\n"))
        // The standard prependIndent must give the identical string for the same input.
        assertEquals("a\n\n   \nb".prependIndent("> "), "a\n\n   \nb".lineSequence().map { indent.invoke(it) }.joinToString("\n"))
    }
}
