package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigator for composable destinations.
 */
@Navigator.Name("composable")
class ComposableNavigator : ExtrasFreeNavigator() {

    /** Set by [popBackStack] and cleared again by [navigate]. */
    val pendingPop = mutableStateOf(false)

    /**
     * The created destination has an empty body.
     */
    override fun createDestination() = NodeTreeItem(this) { }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?
    ) {
        for (entry in entries) {
            val backStackState = navigatorState()
            val popFromEntry = backStackState.backStack

            // An entry that is already transitioning and already on the back stack is skipped.
            if (backStackState.transitionsInProgress.value.any { it === entry } &&
                popFromEntry.value.any { it === entry }
            ) {
                continue
            }

            // The current top is added to transitionsInProgress before the push, so both the
            // outgoing and the incoming entry are marked as transitioning.
            val entryAboutToBeDeleted = popFromEntry.value.lastOrNull()
            entryAboutToBeDeleted?.let {
                backStackState.transitionsInProgress.value = backStackState.transitionsInProgress.value + it
            }
            backStackState.transitionsInProgress.value = backStackState.transitionsInProgress.value + entry
            backStackState.push(entry)
        }

        // This is cleared once after the whole batch, so an empty entries list also resets a
        // pending pop.
        pendingPop.value = false
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean
    ) {
        val backStackState = navigatorState()
        backStackState.pop(popUpTo, savedState)
        // This is set only after pop returns, and stays true until the next navigate.
        pendingPop.value = true
    }

    /**
     * Marks an entry as transitioning and moves it to STARTED.
     *
     * @param entry The entry to transition; it must be on the back stack
     */
    fun markTransitionComplete(entry: NavBackStackEntry) {
        val backstackState = navigatorState()
        backstackState.transitionsInProgress.value = backstackState.transitionsInProgress.value + entry
        // Membership is checked against the controller's backQueue, not
        // navigatorState().backStack. The entry is added to transitionsInProgress before this
        // check, whatever the outcome.
        val transitioning = entry in backstackState.controller.impl.backQueue
        if (transitioning) {
            entry.maxLifecycle = Lifecycle.State.STARTED
        } else {
            ErrorLog.throwIllegalState(
                "Cannot transition entry that is not in the back stack"
            )
        }
    }

    companion object

    /** A composable destination: the entry's content. */
    class NodeTreeItem(navigator: ComposableNavigator, val content: @Composable (NavBackStackEntry) -> Unit) : NavDestination(navigator)

    private object ErrorLog {
        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    }
}
