@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.compose.ui.node.invalidateSemantics as invalidateNodeSemantics

// Compose UI names (R8 names of ui, ui-graphics, ui-text and ui-unit classes and their members).
typealias kn1 = Modifier
typealias hn1 = Modifier.Companion
typealias jn1 = Modifier.Node
typealias dy = CompositionLocalConsumerModifierNode
typealias n3 = Alignment
typealias tm0 = FocusRequester
typealias bx2 = SoftwareKeyboardController
typealias f00 = ContentScale
typealias e00 = ContentScale.Companion
typealias hj = ColorFilter
typealias du2 = Shape
typealias ex2 = SolidColor
typealias ec = AnnotatedString
typealias q63 = TextStyle
typealias us2 = SemanticsNode
typealias zs2 = SemanticsProperties
typealias ps2 = SemanticsActions
typealias ik2 = Role
typealias v1 = AccessibilityAction<*>

fun Modifier.f(other: Modifier): Modifier = then(other)
val Modifier.Companion.a: Modifier get() = this
val Modifier.Node.i: Modifier.Node get() = node
val Modifier.Node.v: Boolean get() = isAttached
val ContentScale.Companion.a get() = Fit
val ContentScale.Companion.c get() = None
fun ex2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
val SemanticsNode.d: SemanticsConfiguration get() = unmergedConfig
internal val SemanticsConfiguration.i get() = props
val SemanticsProperties.y get() = Role
val SemanticsActions.y get() = PageUp
val SemanticsActions.A get() = PageDown
val SemanticsActions.z get() = PageLeft
val SemanticsActions.B get() = PageRight
val AccessibilityAction<*>.a: String? get() = label
fun am0(block: (LayoutCoordinates) -> Any?): Modifier = Modifier.onGloballyPositioned(block as (LayoutCoordinates) -> Unit)
fun f23(block: (ContentDrawScope) -> Any?): Modifier = Modifier.drawWithContent(block as ContentDrawScope.() -> Unit)
fun invalidateSemantics(node: SemanticsModifierNode) = node.invalidateNodeSemantics()

// androidx.core accessibility names of the ui copies.
typealias o2 = AccessibilityNodeInfoCompat
typealias j2 = AccessibilityActionCompat
fun AccessibilityNodeInfoCompat.a(action: AccessibilityActionCompat) = addAction(action)
fun j2(action: Any?, id: Int, label: CharSequence?, command: AccessibilityViewCommand?) = AccessibilityActionCompat(id, label, command)
