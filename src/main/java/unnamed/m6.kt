package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** R8-merged holder; here Coil's member. */
object m6 {
    /** The measure policy of Coil's image layout: no children, sized to the minimum constraints. */
    @JvmField
    val e: MeasurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
}
