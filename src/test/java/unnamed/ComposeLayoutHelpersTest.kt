/*
 * Several boxes are stacked in a 200 dp box, and each one's measured size is recorded through
 * onGloballyPositioned. The sizes are checked against what each helper's arguments imply. The last
 * box is checked by its drawn pixels instead, because it has no recorded size.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** ComposeUtilities' foundation layout helpers, measured in a composition (density 1: a dp is a pixel). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ComposeLayoutHelpersTest {

    @Test
    fun sizeFillAndBorderHelpersLayOutAsTheirFoundationOriginals() {
        val sizes = mutableMapOf<String, IntSize>()
        // The sizes are read only after the harness constructor has settled, so every positioning
        // callback has run by then.
        fun Modifier.record(name: String) = onGloballyPositioned { sizes[name] = it.size }
        val harness = ComposeHarness {
            Box(Modifier.size(200.dp)) {
                // The expected size is 50 by 30, so this call with 30f fixes the height at 30, and
                // width(50.dp) sets the width.
                Box(ComposeUtilities.paddingVertical(Modifier, 30f).width(50.dp).record("height"))
                // Half of the 200-pixel parent gives 100. The later size(10.dp) then decides only
                // the height, because the width is already fixed.
                Box(ComposeUtilities.fillWidth(Modifier, 0.5f).size(10.dp).record("fill half"))
                Box(ComposeUtilities.fillWidth(Modifier, 1f).size(10.dp).record("fill"))
                // The 10 to 40 range bounds everything after it. width(100.dp) is clamped to 40,
                // and size(5.dp) cannot shrink the box below that fixed width.
                Box(ComposeUtilities.widthRange(Modifier, 10f, 40f).width(100.dp).size(5.dp).record("width range"))
                // With 25f and no other modifier, the box comes out 25 by 25, a square.
                Box(ComposeUtilities.paddingHorizontalOnly(Modifier, 25f).record("size"))
                // This box is 20 pixels square and sits at the top left, where the pixel checks
                // below look.
                Box(ComposeUtilities.paddingWithLayoutDirection(Modifier.size(20.dp), 0xFF0000FF00000000uL.toLong(), RectangleShape))
            }
        }
        assertEquals(IntSize(50, 30), sizes["height"])
        assertEquals(IntSize(100, 10), sizes["fill half"])
        assertEquals(IntSize(200, 10), sizes["fill"])
        assertEquals(40, sizes["width range"]!!.width)
        assertEquals(IntSize(25, 25), sizes["size"])
        val root = harness.root
        // The composed root is drawn rather than the window, so pixel coordinates start at the
        // outer box's corner.
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // Blue at columns 0 and 19 with a fully transparent middle means the helper paints only
        // along the box's edges, not a fill.
        assertEquals(Color.BLUE, drawn.getPixel(0, 10))
        assertEquals(Color.BLUE, drawn.getPixel(19, 10))
        assertEquals(0, Color.alpha(drawn.getPixel(10, 10)))
    }
}
