package unnamed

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
}
