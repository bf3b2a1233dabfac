@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.CanDragCalculation
import androidx.compose.foundation.gestures.DefaultScrollMotionDurationScale
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UnityDensity
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Direction
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

// Compose foundation names that issue 5's modifier-element copies use.
internal typealias BrushMode = androidx.compose.foundation.layout.Direction

// Foundation layout under the names of ComposeUtilities: the fill element (issue 5's copy
// AlphaElement) and its direction, the border element and spacedBy's arrangement; the size
// element is made in hv2.kt.
internal typealias t90 = Direction
internal typealias uj0 = AlphaElement
internal fun vj(width: Float, brush: Brush, shape: Shape) = BorderModifierNodeElement(Dp(width), brush, shape)
internal fun oe(space: Float, alignment: (Int, LayoutDirection) -> Int) = Arrangement.SpacedAligned(Dp(space), true, alignment)

// Scrollable.kt (foundation gestures) under the names of its copy FrameUtils: the scrolling logic,
// the semantics scroll's consumed-distance holder, Modifier.scrollable, and the file's singletons
// (FrameTimer, the private no-op scroll scope, is written in FrameTimer.kt).
internal typealias FrameSource = ScrollingLogic
typealias FramePriority = MutatePriority
typealias FrameHolder = Ref.FloatRef
typealias FlowState = ScrollableState
typealias FlowConfig = Orientation
typealias FlowModifier = Modifier
var Ref.FloatRef.time: Float get() = element; set(value) { element = value }
internal suspend fun ScrollingLogic.runWith(priority: MutatePriority, block: suspend NestedScrollScope.() -> Unit) = scroll(priority, block)
internal fun ScrollingLogic.resolveTime(value: Float): Long = value.toOffset().packedValue
fun FlowModifierElement(state: ScrollableState, orientation: Orientation, enabled: Boolean, reversed: Boolean): Modifier =
    Modifier.scrollable(state, orientation, enabled, reversed)
fun FramePool(id: Int) = CanDragCalculation
fun FrameTicker(id: Int) = DefaultScrollMotionDurationScale
fun FrameGate() = UnityDensity

// Text selection's gesture observers, under the names of the selection gesture block PointerSwipeJob.
internal typealias SwipeOutput = androidx.compose.foundation.text.selection.MouseSelectionObserver
internal typealias SwipeTarget = androidx.compose.foundation.text.TextDragObserver

// The gesture detectors (DragGestureDetector.kt, TapGestureDetector.kt) under the names of their
// copy ArticleWarmupContinuation: a vertical drag after the slop, and tap-and-press (its private
// press marker and reset-awaiting launch are written in PressGestures.kt).
internal typealias PressState = PressGestureScopeImpl
suspend fun AwaitPointerEventScope.awaitFirstPointerDown(requireUnconsumed: Boolean = true) = awaitFirstDown(requireUnconsumed)
suspend fun AwaitPointerEventScope.awaitDragSlop(id: PointerId, type: PointerType, onSlop: (PointerInputChange, Float) -> Unit) =
    awaitVerticalPointerSlopOrCancellation(id, type, onSlop)
suspend fun AwaitPointerEventScope.followDrag(id: PointerId, onDrag: (PointerInputChange) -> Unit) = verticalDrag(id, onDrag)
fun PointerInputChange.dragAmount(): Float = positionChange().y
suspend fun AwaitPointerEventScope.awaitUpOrCancel(pass: PointerEventPass) = waitForUpOrCancellation(pass)

// ContentInViewNode's scroll animation (SearchTask's mode 0; its parts are in BringIntoViewScroll.kt).
internal typealias TaskRunner = androidx.compose.foundation.gestures.UpdatableAnimationState
internal typealias Controller = androidx.compose.foundation.gestures.ContentInViewNode
typealias Anchor = androidx.compose.foundation.gestures.BringIntoViewSpec
typealias Listener = kotlinx.coroutines.Job
internal typealias InputScope = NestedScrollScope

// TextFieldSelectionManager's selection suggestion (SearchTask's mode 1; its request blocks are in
// SelectionSuggestion.kt). The behaviours switch to their classifier's context themselves, so the
// call's own context adds nothing.
internal typealias SearchClient = PlatformSelectionBehaviors
internal typealias EditorState = TextFieldSelectionManager
internal val PlatformSelectionBehaviors.scope: CoroutineContext get() = EmptyCoroutineContext
internal fun TextFieldSelectionManager.current(): State<TextFieldValue> = derivedStateOf { value }
internal val TextFieldSelectionManager.converter: OffsetMapping get() = offsetMapping
internal val TextFieldSelectionManager.updates: (TextFieldValue) -> Unit get() = onValueChange
fun ((TextFieldValue) -> Unit).emit(value: TextFieldValue) = invoke(value)
internal fun TextFieldSelectionManager.withSize(value: TextFieldValue, selection: Long) = TextFieldValue(value.annotatedString, TextRange(selection))
internal var TextFieldSelectionManager.lastSize: TextRange?
    get() = latestSelection
    set(selection) { latestSelection = selection }
