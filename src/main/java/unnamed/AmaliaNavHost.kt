/*
 * Composes the root screen: a full-size box on the theme background that holds the navigation
 * content and a title bar pinned bottom centre. The content starts at "onboarding" when the flag
 * is set and at "assistant" otherwise, and the title bar receives the current route.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * Root navigation host; starts at onboarding or at the assistant.
 */
@Composable
fun AmaliaNavHost(
    onboarding: Boolean,
    navController: NavHostController = rememberNavController(),
    modifier: Modifier = Modifier
) {
    // This is null until the top back stack entry has a route, and reading it here recomposes the
    // host on each navigation.
    val route = navController.currentBackStackEntryAsState().value
        ?.destination
        ?.route
    // Remembered here so it survives recomposition and is shared with the graph builder. Empty:
    // no conversation to resume.
    val pendingSnapshot = remember { mutableStateOf<String?>("") }

    Box(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.TopStart
    ) {
        // Only the builder router is keyed on the controller, so passing a new controller rebuilds
        // it while the other routers are built once.
        NavHostContent(
            navController,
            if (onboarding) "onboarding" else "assistant",
            Modifier.fillMaxSize(),
            null,
            remember { NavFunctionRouter(17) },
            remember { NavFunctionRouter(18) },
            remember { NavFunctionRouter(19) },
            remember { NavFunctionRouter(20) },
            remember(navController) { NavBuilderRouter(navController, pendingSnapshot, 1) },
        )
        NavHostTitleBar(navController, route, Modifier.align(Alignment.BottomCenter))
    }
}
