/*
 * Composes hostContainer and stateContainer, each around a lambda that records what
 * LocalTextContextMenuToolbarProvider gives it. It expects every recorded provider to be
 * AndroidTextContextMenuToolbarProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Application
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ComposeUtilities' text context menu copies: the toolbar provider they give a text field's subtree. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextContextMenuCopiesTest {

    @Test
    fun contextMenuAreaAndToolbarHostProvideThePlatformToolbar() {
        val provided = mutableListOf<TextContextMenuProvider?>()
        val read: @Composable () -> Unit = { provided += LocalTextContextMenuToolbarProvider.current }
        ComposeHarness {
            // The content is passed as a ComposableLambda together with currentComposer, the form
            // these two functions take it in.
            ComposeUtilities.hostContainer(Modifier, read as ComposableLambda, currentComposer, 0)
            ComposeUtilities.stateContainer(TextFieldSelectionManager(), read as ComposableLambda, currentComposer, 0)
        }
        // Recomposition may read the local more than once, so at least two reads are required, and
        // every one must be the Android provider.
        assertTrue(provided.size >= 2)
        assertTrue(provided.all { it is AndroidTextContextMenuToolbarProvider })
    }
}
