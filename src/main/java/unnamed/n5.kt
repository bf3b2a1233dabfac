@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.internal.HEX_DIGIT_CHARS

/** R8-merged holder; here Okio's member. */
object n5 {
    /** Okio's lower-case hex digits, "0123456789abcdef". */
    @JvmField
    val a: CharArray = HEX_DIGIT_CHARS
}
