/*
 * Holds two library defaults as static fields: a context menu icon size and the layout params for
 * activity content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.contextmenu.ContextMenuSpec

/**
 * Both values are read once at load; defaultParams is one shared instance, so changing its fields
 * changes it for every reader.
 */
object LayoutDefaults {
    // Compose foundation: the size of a context menu item's icon, in dp.
    @JvmField val preset: Float = ContextMenuSpec.IconSize.value

    // activity-compose: DefaultActivityContentLayoutParams, setContent's layout params for the Compose host.
    @JvmField val defaultParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
