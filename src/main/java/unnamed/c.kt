package unnamed

import java.io.IOException

/** R8-merged holder of throw outlines; here those of the Okio and OkHttp copies. */
object c {
    /** OkHttp's protocol errors. */
    @JvmStatic
    fun v(message: String): Nothing = throw IOException(message)

    @JvmStatic
    fun q(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun i(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
