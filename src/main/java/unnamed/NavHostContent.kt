/*
 * Wraps navigation-compose's NavHost so callers pass the transitions and the graph builder as
 * untyped functions. Each function gets its receiver scope, and its result is cast back to the
 * type the host expects.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's NavHost: [startRoute] first, the four transition functions and the graph [builder]
 * as the nav host hands them on.
 */
@Composable
fun NavHostContent(
    navController: NavHostController,
    startRoute: String,
    modifier: Modifier,
    contentAlignment: Alignment?,
    enter: (Any) -> Any?,
    exit: (Any) -> Any?,
    popEnter: (Any) -> Any?,
    popExit: (Any) -> Any?,
    builder: (Any?) -> Any?,
) {
    // A null alignment falls back to TopStart. A transition function whose result is not the
    // matching transition type fails the cast when the host asks for it.
    NavHost(
        navController = navController,
        startDestination = startRoute,
        modifier = modifier,
        contentAlignment = contentAlignment ?: Alignment.TopStart,
        enterTransition = { enter(this) as EnterTransition },
        exitTransition = { exit(this) as ExitTransition },
        popEnterTransition = { popEnter(this) as EnterTransition },
        popExitTransition = { popExit(this) as ExitTransition },
    ) { builder(this) }
}
