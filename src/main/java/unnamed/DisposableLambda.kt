package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

/**
 * The apps page's lambdas over the picker's view model (ComposeLambda kind 0). Kind 5 builds the page's list: the
 * intro card, the pinned apps, the search field (AppPickerItemLambda 0) and, for a query, its results or their empty
 * state (AppPickerItemLambda 1); a tapped result becomes [selectedApp], whose alias dialog opens. Kind 6 adds the
 * alias it is handed to the selected app, then closes the dialog.
 */
class DisposableLambda(private val first: Any?, private val second: Any?, private val selectedApp: MutableState<AppInfo?>, private val kind: Byte) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        if (kind.toInt() == 6) {
            (first as ChatSearchViewModel).addAppAlias((second as AppInfo).packageName, arg as String)
            selectedApp.value = null
            return
        }
        val uiState = first as State<AppPickerUiState>
        val vm = second as ChatSearchViewModel
        val scope = arg as LazyListScope
        val state = uiState.value
        scope.item(contentType = "header") { AppsIntroCard(state.apps.size, state.pinnedApps.size, !state.isLoading) }
        scope.items(state.pinnedApps, key = { "pinned_${it.packageName}" }, contentType = { "pinned" }) { entry ->
            PinnedAppRow(entry, state.statusOf(entry), { vm.unpinApp(entry) }, { vm.launchApp(it) })
        }
        scope.item(contentType = "search") { AppPickerItemLambda(vm, uiState, 0).invoke(this, currentComposer, 0) }
        if (state.query.isBlank()) return
        val results = state.visibleApps as List<AppInfo>
        if (results.isEmpty()) {
            scope.item(contentType = "search_empty") { AppPickerItemLambda(vm, uiState, 1).invoke(this, currentComposer, 0) }
        }
        scope.items(results, key = { it.packageName }, contentType = { "all" }) { app ->
            val row = AppListItem(app.packageName, app.label, app.isSystem, emptyList())
            AppPickerRow(row, state.isPinned(app.packageName), { selectedApp.value = app }, { vm.pinApp(row) })
        }
    }
}
