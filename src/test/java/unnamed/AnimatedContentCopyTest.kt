/*
 * Checks that ComposeUtilities.animatedContent shows the content for the transition's target
 * state. A state-backed page drives updateTransition, the content lambda draws its state as text,
 * and the test reads that text from the semantics tree before and after the page changes.
 */
package unnamed

import android.app.Application
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.updateTransition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ComposeUtilities.animatedContent (AnimatedContent): the content of the transition's target replaces the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatedContentCopyTest {

    @Test
    fun showsTheTargetStateContent() {
        var page by mutableStateOf("list")
        // With no enter or exit animation, neither content animates, so settling a few frames is
        // enough for the old content to leave.
        val spec = { _: AnimatedContentTransitionScope<Any?> -> EnterTransition.None togetherWith ExitTransition.None }
        val content: @Composable AnimatedContentScope.(Any?) -> Unit = { BasicText("page $it") }
        val harness = ComposeHarness {
            val transition = updateTransition<Any?>(page, label = "page")
            // The spec, the key function and the content are cast to the untyped types
            // animatedContent takes. The identity key gives each page string its own content key.
            ComposeUtilities.animatedContent(
                transition, Modifier, spec as kp0, Alignment.TopStart, { it: Any? -> it } as kp0, content as ComposableLambda,
                currentComposer, 0,
            )
        }
        // Joins the strings of each text node and drops nodes without text.
        fun shown() = harness.semanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertEquals(listOf("page list"), shown())

        page = "reader"
        // Repeated settling gives the change time to recompose and the transition time to finish,
        // so the old content is removed.
        repeat(10) { harness.settle() }

        assertEquals(listOf("page reader"), shown())
    }
}
