package unnamed

object NavigationUtils {
    // Navigation: back to the previous destination.
    @JvmStatic fun goBack(host: NavigationHost): Boolean = host.navController.popBackStack()
}
