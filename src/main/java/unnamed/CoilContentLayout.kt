package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Coil's image content layout (AsyncImage's Content), whose measure policy is an anonymous object of Coil's. */
object CoilContentLayout {
    /** The measure policy of Coil's image layout: no children, sized to the minimum constraints. */
    @JvmField
    val measurePolicy: MeasurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
}
