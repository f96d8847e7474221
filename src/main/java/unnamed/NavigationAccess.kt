package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * navigation's Navigator as ComposableNavigator and DialogNavigator extend it:
 * they navigate without the extras, and reach their NavigatorState as the library's inlined code does.
 */
abstract class ExtrasFreeNavigator : Navigator<NavDestination>() {
    abstract fun navigate(entries: List<NavBackStackEntry>, options: NavOptions?)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) = navigate(entries, navOptions)

    protected fun navigatorState() = NavigatorStateAccess(state)
}

/** DialogNavigator's base: its destination is made by createScreen and popping goes through pop. */
abstract class BaseNavigator : ExtrasFreeNavigator() {
    abstract fun createScreen(): NavDestination

    override fun createDestination(): NavDestination = createScreen()

    abstract fun pop(entry: NavBackStackEntry, saveState: Boolean)

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = pop(popUpTo, savedState)
}

/**
 * A NavigatorState with the members that navigation's own inlined code uses: its writable set of entries in
 * transition (the state's private flow) and the NavController that owns it.
 */
class NavigatorStateAccess(private val state: NavigatorState) {
    val backStack get() = state.backStack

    @Suppress("UNCHECKED_CAST")
    val transitionsInProgress = NavigatorState::class.java.getDeclaredField("_transitionsInProgress")
        .apply { isAccessible = true }.get(state) as MutableStateFlow<Set<NavBackStackEntry>>

    val controller get() = NavControllerAccess(state.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(state) as NavController)

    fun push(entry: NavBackStackEntry) = state.push(entry)

    fun pop(entry: NavBackStackEntry, saveState: Boolean) = state.pop(entry, saveState)
}

/** A NavController's private implementation and its back stack. */
class NavControllerAccess(controller: NavController) {
    val impl = this
    private val implementation = LibraryLambdas.call(NavController::class.java, "access\$getImpl\$p", controller)

    @Suppress("UNCHECKED_CAST")
    val backQueue get() = LibraryLambdas.callOn(implementation, "getBackQueue\$navigation_runtime_release") as List<NavBackStackEntry>
}
