package unnamed

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.math.min

/** A holder that R8 merged from several libraries. */
object Helpers {
    // Compose UI: ContentScale's computeFillMinDimension of two packed sizes, the smaller of the
    // width and height ratios of destination to source.
    @JvmStatic fun minFillScale(srcSize: Long, dstSize: Long): Float =
        min(unpackFloat1(dstSize) / unpackFloat1(srcSize), unpackFloat2(dstSize) / unpackFloat2(srcSize))
}
