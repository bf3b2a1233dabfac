@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST"
)

package unnamed

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState
import coil.compose.ConstraintsSizeResolver
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.DefinedRequestOptions
import coil.request.ImageRequest
import coil.request.Options
import coil.size.Scale
import coil.size.SizeResolver
import kotlinx.coroutines.sync.Semaphore

// Coil 2.7.0 under the names ComposeUtilities' AsyncImage copy gives it.

typealias hg = AsyncImageState
typealias rz = ConstraintsSizeResolver
typealias fg = AsyncImagePainter

// AsyncImageState: the copy only reaches it with an ImageRequest as the model.
val hg.a: ImageRequest get() = model as ImageRequest
val hg.c: ImageLoader get() = imageLoader

// ImageRequest and its defined options and builder.
val ImageRequest.y: DefinedRequestOptions get() = defined
val DefinedRequestOptions.a: SizeResolver? get() = sizeResolver
val ImageRequest.v: SizeResolver get() = sizeResolver
fun ImageRequest.Builder.a(): ImageRequest = build()

// AsyncImagePainter's settings; A and B are the state cells of its request and image loader.
val AsyncImagePainter.Companion.C: (Any?) -> Any? get() = DefaultTransform as (Any?) -> Any?
var fg.u: Function1<*, *>? get() = transform; set(value) { transform = value as (AsyncImagePainter.State) -> AsyncImagePainter.State }
var fg.v: Function1<*, *>? get() = onState; set(value) { onState = value as ((AsyncImagePainter.State) -> Unit)? }
var fg.w: ContentScale? get() = contentScale; set(value) { contentScale = value!! }
var fg.x: Int get() = filterQuality.value; set(value) { filterQuality = FilterQuality(value) }
var fg.y get() = isPreview; set(value) { isPreview = value }
val fg.A get() = StateSlot<ImageRequest> { request = it }
val fg.B get() = StateSlot<ImageLoader> { imageLoader = it }
fun fg.a() = onRemembered()

// BitmapFactoryDecoder under the names of its copy MutexGuardedAction; performAction is its private
// decode(BitmapFactory.Options), reached through a decoder whose lock never waits, since the copy
// already holds its permit.
suspend fun performAction(decoder: MutexGuardedAction): DecodeResult =
    BitmapFactoryDecoder(decoder.scope, decoder.guard, Semaphore(Int.MAX_VALUE), decoder.action).decode()
