@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import coil.compose.OriginalSizeResolver
import coil.compose.requestOf
import coil.request.ImageRequest
import coil.size.SizeResolver

/** R8-merged holder; here Coil's members: `requestOf` (a) and the original-size resolver (b). */
object vd3 {
    private val requestOfModel: @Composable (Any?) -> ImageRequest = { requestOf(it) }

    /** The request for a model, as composed at the caller's place (an ImageRequest is kept as it is). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(model: Any?, composer: Composer): ImageRequest =
        (requestOfModel as (Any?, Composer, Int) -> ImageRequest)(model, composer, 0)

    @JvmField
    val b: SizeResolver = OriginalSizeResolver
}
