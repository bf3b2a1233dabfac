package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.IntSize

/** A holder that R8 merged from several libraries; here animation-core's converter of IntSize. */
object b21 {
    @JvmField val A: TwoWayConverter<IntSize, AnimationVector2D> = IntSize.VectorConverter
}
