/*
 * Rejects image requests whose data or target AsyncImage cannot use, throwing
 * IllegalArgumentException with a message that names the type.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import coil.request.ImageRequest

/** Coil's request check that has no accessible name (AsyncImagePainter's private validateRequest). */
object CoilRequestValidation {
    /**
     * Coil's check of a request AsyncImage is given: its data must be something Coil loads (not a
     * builder, nor what foundation's Image shows), and it must have no target of its own.
     */
    @JvmStatic
    fun validateRequest(request: ImageRequest) {
        // The when has no else branch, so any other data, including null, passes this check.
        when (request.data) {
            is ImageRequest.Builder -> unsupportedData("ImageRequest.Builder", "Did you forget to call ImageRequest.Builder.build()?")
            is ImageBitmap -> unsupportedData("ImageBitmap")
            is ImageVector -> unsupportedData("ImageVector")
            is Painter -> unsupportedData("Painter")
        }
        // require throws IllegalArgumentException with this message when the request has its own
        // target.
        require(request.target == null) { "request.target must be null." }
    }

    /**
     * For example, a Painter gives "Unsupported type: Painter. If you wish to display this
     * Painter, use androidx.compose.foundation.Image."
     */
    private fun unsupportedData(
        name: String,
        description: String = "If you wish to display this $name, use androidx.compose.foundation.Image.",
    ): Nothing = throw IllegalArgumentException("Unsupported type: $name. $description")
}
