@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST"
)

package unnamed

import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState
import coil.compose.ConstraintsSizeResolver
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import kotlinx.coroutines.sync.Semaphore

// Coil 2.7.0 under the names ComposeUtilities' AsyncImage copy gives it.

typealias hg = AsyncImageState
typealias rz = ConstraintsSizeResolver
typealias fg = AsyncImagePainter

// BitmapFactoryDecoder under the names of its copy MutexGuardedAction; performAction is its private
// decode(BitmapFactory.Options), reached through a decoder whose lock never waits, since the copy
// already holds its permit.
suspend fun performAction(decoder: MutexGuardedAction): DecodeResult =
    BitmapFactoryDecoder(decoder.scope, decoder.guard, Semaphore(Int.MAX_VALUE), decoder.action).decode()
