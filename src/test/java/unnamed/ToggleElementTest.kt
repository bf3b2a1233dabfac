/*
 * Checks, under Robolectric, that a ToggleElement wrapping an outer Box merges semantics as the
 * test name says. The ToggleElement is given a block that sets contentDescription "outer" and the
 * flag true. The inner Box sets "inner". Only one node in the merged tree may carry a description,
 * and it must hold both in order.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain android.app.Application replaces any application class the manifest names, so no app
 * startup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToggleElementTest {

    @Test
    fun appendedSemanticsAddPropertiesAndMergeTheChildren() {
        val harness = ComposeHarness {
            // The block takes Any? and casts it, so anything but a SemanticsPropertyReceiver
            // passed in throws ClassCastException.
            Box(Modifier.size(10.dp).then(ToggleElement({ it: Any? -> (it as SemanticsPropertyReceiver).contentDescription = "outer" }, true))) {
                Box(Modifier.size(5.dp).semantics { contentDescription = "inner" })
            }
        }
        // single throws unless exactly one merged node has a description, so the inner Box must
        // not remain a node of its own.
        val merged = harness.semanticsNodes(merged = true).single { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        // Compose merges ContentDescription by appending the child's list to the parent's, which
        // puts "outer" first.
        assertEquals(listOf("outer", "inner"), merged.config[SemanticsProperties.ContentDescription])
    }
}
