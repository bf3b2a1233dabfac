/*
 * Image decoder that limits concurrent decodes with a semaphore. Each decode call takes a permit,
 * suspending while none is free. It then calls performAction with this decoder inside
 * CallContexts.empty and gives the permit back when that call returns or throws.
 */
package unnamed

import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class MutexGuardedAction(
    val scope: ImageSource,
    val guard: Options,
    val mutex: Semaphore,
    val action: ExifOrientationPolicy
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // The permit is held for the whole run and released even on failure.
        mutex.acquire()
        try {
            return withContext(CallContexts.empty) { performAction(this@MutexGuardedAction) }
        } finally {
            mutex.release()
        }
    }
}
