@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import kotlinx.coroutines.sync.Semaphore

// BitmapFactoryDecoder under the names of its copy MutexGuardedAction; performAction is its private
// decode(BitmapFactory.Options), reached through a decoder whose lock never waits, since the copy
// already holds its permit.
suspend fun performAction(decoder: MutexGuardedAction): DecodeResult =
    BitmapFactoryDecoder(decoder.scope, decoder.guard, Semaphore(Int.MAX_VALUE), decoder.action).decode()
