/*
 * Builds the pieces of Compose foundation's text context menu outside the library by suppressing
 * visibility checks. Short aliases and extensions give plain access to the selection manager's
 * enabled flag, its toolbar requester and the toolbar provider. The manager's private suspend
 * blocks and bounds function are reached by reflection. A box records its coordinates in a state
 * that the toolbar provider reads back, and a disposable effect starts the provider when it enters
 * the composition and disposes it when it leaves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback
import androidx.compose.foundation.text.contextmenu.modifier.textContextMenuGestures
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.coroutines.Continuation

// Compose foundation's text context menu under the names of ComposeUtilities' copies of
// ContextArea (stateContainer) and ProvidePlatformTextContextMenuToolbar (hostContainer).

internal typealias c53 = TextFieldSelectionManager
internal typealias o9 = AndroidTextContextMenuToolbarProvider
/**
 * True while the manager's field can be edited and selected.
 */
internal fun TextFieldSelectionManager.k(): Boolean = enabled
internal val TextFieldSelectionManager.y get() = toolbarRequester
/**
 * The coordinates provider is passed as an untyped function and cast, so it must return
 * LayoutCoordinates, as q9 does.
 */
internal fun o9(view: View, callbackInjector: ((TextActionModeCallback) -> TextActionModeCallback)?, coordinatesProvider: () -> Any?) =
    AndroidTextContextMenuToolbarProvider(view, callbackInjector, coordinatesProvider as () -> LayoutCoordinates)
/**
 * Adds the right-click and long-press gestures that open the context menu, running the given block
 * before the menu shows.
 */
fun u33(onPreShowContextMenu: (suspend () -> Unit)?): Modifier = Modifier.textContextMenuGestures(onPreShowContextMenu)

// The manager's contextMenuAreaModifier: its three suspend blocks (before the menu shows, on show
// and on hide) and its content-bounds lambda are private to the manager, so its own are made
// reflectively.
private fun managerBlock(index: Int, manager: TextFieldSelectionManager): suspend () -> Unit =
    Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager\$contextMenuAreaModifier\$$index")
        .getDeclaredConstructor(TextFieldSelectionManager::class.java, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(manager, null) as suspend () -> Unit
/**
 * Each call returns a fresh block bound to the given manager; the block number alone decides which
 * of the manager's three blocks it is.
 */
internal fun v43(manager: TextFieldSelectionManager, completion: Continuation<*>?, id: Int) = managerBlock(1, manager)
internal fun r30(manager: TextFieldSelectionManager, completion: Continuation<*>?, id: Int) = managerBlock(2, manager)
internal fun w43(manager: TextFieldSelectionManager, completion: Continuation<*>?, id: Int) = managerBlock(3, manager)

/** The bounds of the field's content, in the coordinates the toolbar asks for. */
internal class i10(private val manager: TextFieldSelectionManager, private val id: Int) : (LayoutCoordinates) -> Rect {
    // The method is static, so it is called with a null receiver, and the manager and destination
    // go in as arguments.
    override fun invoke(destination: LayoutCoordinates): Rect = contentBounds.invoke(null, manager, destination) as Rect

    private companion object {
        /**
         * Looked up once, when the companion is first used, and made accessible so that a private
         * method can be called.
         */
        val contentBounds = TextFieldSelectionManager::class.java.getDeclaredMethod(
            "_get_contextMenuAreaModifier_\$lambda\$1", TextFieldSelectionManager::class.java, LayoutCoordinates::class.java,
        ).apply { isAccessible = true }
    }
}

/** The toolbar provider's effect: started while it is in the composition, disposed when it leaves. */
internal class g9(private val provider: AndroidTextContextMenuToolbarProvider, private val id: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Starting on entry and disposing on exit keeps the provider active only while the provider's
     * composable is shown.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        provider.start()
        return scope.onDispose { provider.dispose() }
    }
}

/** The coordinates of the provided subtree, which the toolbar is placed against. */
class q9(private val coordinates: MutableState<Any?>, private val id: Int) : () -> LayoutCoordinates {
    /**
     * checkNotNull throws if the toolbar asks before the box has been positioned for the first
     * time.
     */
    override fun invoke(): LayoutCoordinates = checkNotNull(coordinates.value) as LayoutCoordinates
}

/** The provided subtree: a box that records its coordinates, around the content. */
class r9(private val modifier: Modifier, private val coordinates: MutableState<Any?>, private val content: ComposableLambda, private val id: Int) :
    (px, Int) -> Unit {
    override fun invoke(composer: px, changed: Int) = composeWith(composer) {
        // The coordinates are recorded after every placement change. propagateMinConstraints
        // passes the box's minimum size on to the content, so the content fills at least what the
        // box was given.
        Box(modifier.onGloballyPositioned { coordinates.value = it }, propagateMinConstraints = true) {
            (content as @Composable () -> Unit)()
        }
    }
}
