/*
 * Composes small boxes that each carry one of the modifier elements and checks the resulting
 * node's layout, drawing, focus or semantics. Several tests change a mutableStateOf value and call
 * settle(), so the element is recreated with new arguments and its existing node has to take the
 * update. NATIVE graphics mode makes screenshot() return real pixels for the drawing test.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.widget.EditText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Direction
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModifierElementsTest {

    @Test
    fun fillElementTakesItsFractionOfTheBoundedAxisOnly() {
        var outer = IntSize.Zero
        var inner = IntSize.Zero
        ComposeHarness {
            // The sizes are read back as 200 by 100 px, so the density in this setup is 1.
            Box(Modifier.size(200.dp, 100.dp).onSizeChanged { outer = it }) {
                // With Horizontal and 0.5, AlphaElement fills half of the bounded width, so 200
                // gives 100. The height is not filled and stays at 0, since the empty Box has no
                // content.
                Box(Modifier.then(AlphaElement(Direction.Horizontal, 0.5f)).onSizeChanged { inner = it })
            }
        }
        assertEquals(IntSize(200, 100), outer)
        assertEquals(IntSize(outer.width / 2, 0), inner)
    }

    @Test
    fun backgroundFillsItsShapeAndRedrawsWhenTheShapeChanges() {
        var shape: Shape by mutableStateOf(RectangleShape)
        val red = Color.Red.toArgb()
        val harness = ComposeHarness {
            // The color is passed as its packed value, Color.value converted from ULong to Long.
            Box(Modifier.size(100.dp).then(ShadowElement(Color.Red.value.toLong(), shape)))
        }
        val square = harness.screenshot()
        // Pixel (1, 1) lies inside the filled square but in the corner that the inscribed circle
        // cuts away.
        assertEquals(red, square.getPixel(1, 1))
        shape = CircleShape
        harness.settle()
        val circle = harness.screenshot()
        assertFalse(circle.getPixel(1, 1) == red)
        // square.width capped at 100, divided by 4, plus 10 gives x = 35. The point (35, 50) is 15
        // px from the centre (50, 50), well inside the circle's radius of 50.
        assertEquals(red, circle.getPixel(square.width.coerceAtMost(100) / 4 + 10, 50))
    }

    @Test
    fun focusRequesterElementMovesItsNodeToTheNewRequester() {
        val first = FocusRequester()
        val second = FocusRequester()
        var requester by mutableStateOf(first)
        var focused = false
        val harness = ComposeHarness {
            Box(Modifier.size(10.dp).then(FocusRequesterModifierElement(requester)).onFocusChanged { focused = it.isFocused }.focusTarget())
        }
        assertTrue(first.requestFocus(androidx.compose.ui.focus.FocusDirection.Enter))
        harness.settle()
        assertTrue(focused)
        // Focus is freed before the swap, so the checks below show only which requester still
        // reaches the node.
        first.freeFocus()
        requester = second
        harness.settle()
        // After the swap, first no longer reaches any node while second does.
        assertFalse(first.requestFocus(androidx.compose.ui.focus.FocusDirection.Enter))
        assertTrue(second.requestFocus(androidx.compose.ui.focus.FocusDirection.Enter))
    }

    @Test
    fun focusTargetPropertiesFollowTheEmbeddedView() {
        val editable = FocusRequester()
        val plain = FocusRequester()
        ComposeHarness {
            Box {
                // Each embedded view gets its own requester and focus target. Focus can enter the
                // EditText but not the plain View.
                AndroidView({ EditText(it) }, Modifier.focusRequester(editable).then(EmptyNodeElement).focusTarget())
                AndroidView({ View(it) }, Modifier.focusRequester(plain).then(EmptyNodeElement).focusTarget())
            }
        }
        assertFalse(plain.requestFocus(androidx.compose.ui.focus.FocusDirection.Enter))
        assertTrue(editable.requestFocus(androidx.compose.ui.focus.FocusDirection.Enter))
    }

    @Test
    fun disappearingItemsElementLinksANewAnimatorToItsNode() {
        val first = ItemAnimator()
        val second = ItemAnimator()
        var animator by mutableStateOf(first)
        val harness = ComposeHarness {
            Box(Modifier.size(10.dp).then(DisplayingDisappearingItemsElement(animator)))
        }
        // The first animator is linked to the node once composed. After the swap the second
        // animator must hold the very same node, which shows the node was updated in place.
        val node = first.attachedNode
        assertNotNull(node)
        animator = second
        harness.settle()
        assertSame(node, second.attachedNode)
    }

    @Test
    fun textFieldSemanticsTellTheTextAndTakeEdits() {
        val edits = mutableListOf<TextFieldValue>()
        val manager = TextFieldManager()
        val value = TextFieldValue("abc", TextRange(1))
        var password by mutableStateOf(true)
        val harness = ComposeHarness {
            Box(
                Modifier.size(10.dp).then(
                    TextFieldSemanticsElement(
                        TransformedText(AnnotatedString("abc"), OffsetMapping.Identity), value,
                        TextFieldState({ edits += it }), password, OffsetMapping.Identity, manager, ImeOptions.Default, FocusRequester(),
                    ),
                ),
            )
        }
        // single() finds the one node with editable text and fails if there are none or several.
        val field = harness.semanticsNodes().single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        assertEquals("abc", field.config[SemanticsProperties.EditableText].text)
        // TextRange(1) is a cursor after the first character, taken from value.
        assertEquals(TextRange(1), field.config[SemanticsProperties.TextSelectionRange])
        assertNotNull(field.config.getOrNull(SemanticsProperties.Password))
        // The element sets its change handler on manager.
        assertNotNull(manager.onChange)
        // Running SetText with "xy" reaches the TextFieldState callback as a new value with the
        // cursor at its end, offset 2.
        assertTrue(field.config[SemanticsActions.SetText].action!!(AnnotatedString("xy")))
        assertEquals(listOf(TextFieldValue("xy", TextRange(2))), edits)
        // There is no Disabled property, so the field reads as enabled.
        assertNull(field.config.getOrNull(SemanticsProperties.Disabled))

        // Turning password off and settling updates the node, which then drops the Password
        // property.
        password = false
        harness.settle()
        val plain = harness.semanticsNodes().single { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        assertNull(plain.config.getOrNull(SemanticsProperties.Password))
    }
}
