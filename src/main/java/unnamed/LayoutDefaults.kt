package unnamed

import android.view.ViewGroup

/** activity-compose's DefaultActivityContentLayoutParams: setContent's layout params for the Compose host. */
object LayoutDefaults {
    @JvmField val defaultParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
