/*
 * Navigator registered as "dialog" whose destinations are floating windows. Each destination
 * starts with empty default content. navigate pushes entries onto the navigator's state in list
 * order and ignores the options. pop removes an entry through that state and then finishes the
 * transitions that come after it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : BaseNavigator() {

    override fun createScreen(): NavDestination {
        return DialogDestination(this, DefaultDialogContent.content)
    }

    override fun navigate(entries: List<NavBackStackEntry>, options: NavOptions?) {
        for (entry in entries) {
            state.push(entry)
        }
    }

    /**
     * If the popped entry is not among transitionsInProgress, indexOf gives -1, so every listed
     * entry is marked complete.
     */
    override fun pop(entry: NavBackStackEntry, saveState: Boolean) {
        state.pop(entry, saveState)
        // Completes the transition of every entry that follows the popped one.
        val popIndex = state.transitionsInProgress.value.indexOf(entry)
        state.transitionsInProgress.value.forEachIndexed { index, other ->
            if (index > popIndex) {
                state.markTransitionComplete(other)
            }
        }
    }

    companion object

    /** A dialog destination: the entry's content, shown in a floating window. */
    class DialogDestination(navigator: DialogNavigator, val content: @Composable (NavBackStackEntry) -> Unit) : NavDestination(navigator), FloatingWindow

    /**
     * Shared empty content used by createScreen, so each destination it creates draws nothing.
     */
    object DefaultDialogContent {
        val content: @Composable (NavBackStackEntry) -> Unit = {}
    }
}
