package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry as BackStackState
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavOptions as NavigationOptions
import androidx.navigation.Navigator.Name as NavigatorName
import androidx.navigation.NavigatorState

@NavigatorName("dialog")
class DialogNavigator : BaseNavigator() {

    override fun createScreen(): Destination {
        return DialogDestination(this, DefaultDialogContent.content)
    }

    override fun navigate(entries: List<BackStackState>, options: NavigationOptions?) {
        // Entries are pushed in list order; options is not consulted.
        for (entry in entries) {
            state.push(entry)
        }
    }

    override fun pop(entry: BackStackState, saveState: Boolean) {
        state.pop(entry, saveState)
        // Completes the transition of every entry that follows the popped one.
        val popIndex = state.transitioningEntries.value.indexOf(entry)
        state.transitioningEntries.value.forEachIndexed { index, other ->
            if (index > popIndex) {
                state.completeTransition(other)
            }
        }
    }

    companion object

    /** A dialog destination: the entry's content, shown in a floating window. */
    class DialogDestination(navigator: DialogNavigator, val content: @Composable (BackStackState) -> Unit) : Destination(navigator), FloatingWindow

    object DefaultDialogContent {
        val content: @Composable (BackStackState) -> Unit = {}
    }
}

private val NavigatorState.transitioningEntries get() = transitionsInProgress

private fun NavigatorState.completeTransition(entry: BackStackState) = markTransitionComplete(entry)
