/*
 * Decodes a 3 by 2 red PNG made in memory through MutexGuardedAction. It is given an ImageSource,
 * Coil Options at original size, a Semaphore and an EXIF policy. The decode runs in runBlocking.
 * The test then checks the bitmap's size, one pixel's color and that the semaphore's single permit
 * is back. NATIVE graphics mode lets Bitmap encode and decode real pixels under Robolectric.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import org.robolectric.RuntimeEnvironment
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import coil.size.Size
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MutexGuardedActionTest {

    @Test
    fun decodesTheImageUnderOnePermitAndGivesItBack() {
        val context = RuntimeEnvironment.getApplication()
        val png = Buffer()
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        val permits = Semaphore(1)
        val decoder = MutexGuardedAction(
            ImageSource(png, context), Options(context, size = Size.ORIGINAL), permits, ExifOrientationPolicy.RESPECT_PERFORMANCE,
        )

        val result = runBlocking { decoder.decode() }

        val bitmap = (result.drawable as BitmapDrawable).bitmap
        assertEquals(3 to 2, bitmap.width to bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(1, 1))
        // With one permit, decodes that share this semaphore run one at a time. The count being
        // back at 1 shows the permit was released after the decode.
        assertEquals(1, permits.availablePermits)
    }
}
