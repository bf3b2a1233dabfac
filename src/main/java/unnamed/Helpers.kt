@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.types.AbstractNullabilityChecker
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState

/** A holder that R8 merged from several libraries. */
object Helpers {
    // kotlin-reflect: nullability.

    /** Whether the type has a supertype that is not nullable, so that it is a subtype of Any. */
    @JvmStatic
    fun isSubtypeOfAny(state: TypeCheckerState, type: SimpleType, policy: TypeCheckerState.SupertypesPolicy): Boolean =
        AbstractNullabilityChecker.INSTANCE.hasNotNullSupertype(state, type, policy)

    // Okio
    /** Okio's value of one hex digit, either case. */
    @JvmStatic
    fun hexDigitValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    // Compose foundation layout: Arrangement.Center's placement, right to left when reversed.
    @JvmStatic fun placeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) =
        Arrangement.placeCenter(totalSize, sizes, outPositions, reverse)

    // Compose UI: ContentScale's computeFillMinDimension of two packed sizes, the smaller of the
    // width and height ratios of destination to source.
    @JvmStatic fun minFillScale(srcSize: Long, dstSize: Long): Float =
        min(unpackFloat1(dstSize) / unpackFloat1(srcSize), unpackFloat2(dstSize) / unpackFloat2(srcSize))
}
