/*
 * Builds the app's navigation graph and the signed-out start screen. AppNavigation takes the
 * container from the application and wraps the NavController in a NavigationHost. It picks the
 * start route from whether a token is stored. Each destination gets its callbacks as numbered
 * NavigationAction steps, and the route-to-route behaviour lives in NavigationAction and
 * NavigationHost.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.R

/** MainActivity's content: the app's root composable. */
object Composables {
    /**
     * A field holding the composable lambda, so Java code can pass the root content where a
     * composable function value is expected.
     */
    @JvmField val content: @Composable () -> Unit = { AppNavigation() }
}

/**
 * The root navigation over the app's routes, NavigationAction's steps as its clicks. A stored token starts on the
 * home feed; without one the start (the ways in) opens the sign-in screen, and shows again when it is left by back.
 * Sign-ins clear the stack for the home feed; the reader opens a card's neighbour in its own place.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavigation() {
    // The cast throws unless the application object is a CuboxApp.
    val container = (LocalContext.current.applicationContext as CuboxApp).container
    val navController = rememberNavController()
    // Keyed on navController, so a new controller gets a new router and no callback keeps pointing
    // at an old one.
    val router = remember(navController) { NavigationHost(navController) }
    // remember without a key computes this only once, so signing in or out later does not change
    // this NavHost's start route.
    val signedIn = remember { !container.accountStore().token().isNullOrBlank() }
    // Each transition is a CardNavigationHandler chosen by tag: 2 and 3 for forward moves, 8 and 9
    // for back moves.
    NavHost(
        navController, if (signedIn) "home" else "start",
        enterTransition = CardNavigationHandler(2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = CardNavigationHandler(3) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition = CardNavigationHandler(8) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition = CardNavigationHandler(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    ) {
        composable("start") { StartScreen(router) }
        // The login screen's restart lambda is invoked directly with the current composer and no
        // changed flags, so the screen composes inline.
        composable("login") { LoginScreenRestartLambda(NavigationAction(router, 4), NavigationAction(router, 5), 0, 0).invoke(currentComposer, 0) }
        composable("wechat_login") {
            Column {
                TopBar(stringResource(R.string.wechat_login), NavigationAction(router, 7))
                WeChatLoginScreen(container) { NavigationAction(router, 9).invoke() }
            }
        }
        composable("region") { ScreenRestartLambda(0, 1, NavigationAction(router, 6)).invoke(currentComposer, 0) }
        // Routes chosen on the home screen go through NavigationHost.navigateTo; NavigationAction
        // step 0 is the home screen's third argument.
        composable("home") { HomeScreen(container, { route -> NavigationHost.navigateTo(router, route) }, NavigationAction(router, 0)) }
        composable(READER_ROUTE) { entry ->
            val sourceTab = entry.arguments!!.getString("sourceTab")!!
            ReaderScreen(entry.arguments!!.getString("cardId")!!, sourceTab,
                { cardId -> router.navigate("reader/$cardId/$sourceTab", CardNavigationHandler(6)) },
                { NavigationAction(router, 8).invoke() })
        }
    }
}

/** The signed-out start: sign in, sign in with WeChat, or pick the region. The first time, it opens sign-in itself. */
@Composable
private fun StartScreen(router: NavigationHost) {
    // rememberSaveable keeps the flag across configuration changes and process recreation, so
    // sign-in opens by itself only once.
    var opened by rememberSaveable { mutableStateOf(false) }
    // The Unit key runs the effect each time the screen enters composition, and the flag stops a
    // return to this screen from opening sign-in again.
    LaunchedEffect(Unit) {
        if (!opened) {
            opened = true
            NavigationAction(router, 1).invoke()
        }
    }
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically)) {
        Text(stringResource(R.string.login_headline), style = MaterialTheme.typography.headlineSmall)
        // Each button runs its own numbered step: 1 opens sign-in, 2 WeChat sign-in and 3 the
        // region screen; all three stay enabled.
        PrimaryButton(stringResource(R.string.login_title), NavigationAction(router, 1), Modifier.fillMaxWidth(), true)
        PrimaryButton(stringResource(R.string.wechat_login), NavigationAction(router, 2), Modifier.fillMaxWidth(), true)
        PrimaryButton(stringResource(R.string.region_title), NavigationAction(router, 3), Modifier.fillMaxWidth(), true)
    }
}
