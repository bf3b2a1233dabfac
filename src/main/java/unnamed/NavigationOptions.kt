/*
 * Collects the pop-up and launch settings that an options lambda sets, then turns them into
 * NavOptions in build.
 */
package unnamed

import androidx.navigation.NavOptions

/**
 * Navigation's NavOptionsBuilder as the app's option lambdas (CardNavigationHandler) fill it: the
 * destination to pop up to (an id, or a route when one is set), whether that destination goes too
 * and its state is saved, and single-top launching. [build] makes the NavOptions the controller takes.
 */
class NavigationOptions {
    @JvmField var popUpToId: Int = -1
    @JvmField var popUpToRoute: String? = null
    @JvmField var inclusive: Boolean = false
    @JvmField var saveState: Boolean = false
    @JvmField var singleTop: Boolean = false

    /**
     * A non-null popUpToRoute wins over popUpToId, and with neither set the id -1 is passed.
     * inclusive and saveState apply to whichever target is used.
     */
    fun build(): NavOptions = NavOptions.Builder().setLaunchSingleTop(singleTop).run {
        val route = popUpToRoute
        if (route != null) setPopUpTo(route, inclusive, saveState) else setPopUpTo(popUpToId, inclusive, saveState)
    }.build()
}
