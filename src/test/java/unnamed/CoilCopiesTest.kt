/*
 * The image helpers in ComposeUtilities are tested two ways. scaleFactor is a pure function
 * checked by its numbers. asyncImageWithDefaults runs inside a real activity, and its only visible
 * result is the colour it paints.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Coil's copies in ComposeUtilities: AsyncImage with its content, and the decode size multiplier. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class CoilCopiesTest {
    @Test
    fun sizeMultiplierForFitAndFill() {
        // Take the arguments as a 200x100 source and a 100x100 target. The two ratios are then 0.5
        // and 1.0. FILL keeps the larger one, 1.0, and FIT keeps the smaller one, 0.5.
        assertEquals(1.0, ComposeUtilities.scaleFactor(200, 100, 100, 100, Scale.FILL), 0.0)
        assertEquals(0.5, ComposeUtilities.scaleFactor(200, 100, 100, 100, Scale.FIT), 0.0)
    }

    @Test
    fun asyncImageShowsTheLoadedImage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val loader = ImageLoader.Builder(activity).build()
        // A ColorDrawable as data needs no network or file. A red pixel can therefore only come
        // from the request having loaded and been drawn.
        val request = ImageRequest.Builder(activity).data(ColorDrawable(Color.RED)).build()
        // setContent gives the helper a live composer. The nulls, zeros and mask go in by
        // position, so their order must follow the helper's parameters.
        activity.setContent {
            // transform, alignment, content scale and equality left to their defaults
            ComposeUtilities.asyncImageWithDefaults(
                request, "cover", loader, Modifier.size(40.dp), null, null, null, null, currentComposer as px, 0, 0,
                0x10 or 0x40 or 0x80 or 0x1000
            )
        }
        // The content view is drawn rather than the decor view, so pixel (10, 10) is measured from
        // the content's corner.
        val view = activity.findViewById<View>(android.R.id.content)!!
        var center = 0
        // Loading does not finish within one frame. Each attempt idles the main looper, redraws
        // and sleeps 20 ms. After 200 attempts, about four seconds, the last colour read goes to
        // the assertion.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The 40 dp image sits at the content's top left.
            center = bitmap.getPixel(10, 10)
            if (center == Color.RED) break
            Thread.sleep(20)
        }
        assertEquals(Color.RED, center)
    }
}
