/*
 * Wraps a NavController for the app's navigation actions. navigate lets an options lambda fill a
 * NavigationOptions and passes the result to the controller. Controller and the companion use
 * reflection to reach the controller's private implementation and back-press callback, so that the
 * back stack and navigators can be read and the callback switched on or off. The reflective fields
 * are looked up once, when the companion initializes, and a missing field fails there with
 * NoSuchFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavigatorProvider
import androidx.navigation.internal.NavControllerImpl

/**
 * Navigation's NavController as the app's navigation actions (NavigationAction) reach it: its
 * context, navigation by route with options that a CardNavigationHandler fills, and the state that
 * decides whether its back-press callback is on (the back stack, the navigators, the app's switch
 * [backEnabled] and the callback itself, which the controller keeps private).
 */
class NavigationHost(val navController: NavController) {
    @JvmField val context: Context = navController.context
    @JvmField val controller = Controller(navController)
    @JvmField val backEnabled: Boolean = true
    /**
     * Writes isEnabled straight onto the controller's private callback, which callbackField
     * fetches again on each call.
     */
    @JvmField val backCallback = BooleanSink { enabled -> callbackOf(navController).isEnabled = enabled }

    fun navigate(route: String, options: Function1<*, *>) {
        // The lambda fills the fresh builder before build runs, so its pop-up target, inclusive,
        // saveState and singleTop settings all reach the NavOptions.
        val built = NavigationOptions()
        (options as (NavigationOptions) -> Any?)(built)
        navController.navigate(route, built.build())
    }

    /** The controller's implementation: its back stack and navigators. */
    class Controller(navController: NavController) {
        /**
         * Takes backQueue from the controller's private impl once, when this wrapper is
         * constructed.
         */
        @JvmField val backStack: ArrayDeque<NavBackStackEntry> =
            (implField.get(navController) as NavControllerImpl).backQueue
        @JvmField val settings: NavigatorProvider = navController.navigatorProvider
    }

    companion object {
        /**
         * The reflective handles are made accessible once and shared by every NavigationHost.
         */
        private val implField = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }
        private val callbackField = NavController::class.java.getDeclaredField("onBackPressedCallback").apply { isAccessible = true }
        private fun callbackOf(navController: NavController) = callbackField.get(navController) as OnBackPressedCallback

        /**
         * Navigates by route with no options, unlike navigate, which always builds NavOptions.
         */
        @JvmStatic fun navigateTo(host: NavigationHost, route: String) = host.navController.navigate(route)
    }
}
