/*
 * Holds the app picker's state and keeps its filtered, sorted app list in step with the pinned
 * entries, the search query and the alias labels. Three coroutines started in init collect the
 * pinned list, the query and the labels, and each rewrites the one MutableStateFlow through
 * update. refresh loads the device apps off the main thread and fills in the app list, the missing
 * and no-launcher package sets, and clears the loading flag. filterChats is the shared step: the
 * pinned collector, the query collector and refresh all call it to recompute visibleApps, while
 * the labels collector only swaps the aliases.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class ChatSearchViewModel : ViewModel() {
    val repository = AppContainer.appRepository.value
    val dataSource = AppContainer.appDataSource()

    /**
     * The state starts with empty lists, maps, set and query; the collectors and refresh fill it
     * in later.
     */
    @JvmField val stateFlow = MutableStateFlow(
        AppPickerUiState(
            emptyList<AppInfo>(),
            emptyList<AppInfo>(),
            emptyList<AppEntry>(),
            emptyMap<String, String>(),
            "",
            true,
            emptySet<String>(),
        ),
    )

    val state: StateFlow<AppPickerUiState> = stateFlow.asStateFlow()
    val uiState get() = state
    /**
     * Callers write search text here; the second collector in init turns each value into a new
     * query and visibleApps, and a StateFlow skips a value equal to the current one, so repeating
     * a query does not re-filter.
     */
    val queryFlow = MutableStateFlow("")

    init {
        viewModelScope.launch {
            try {
                // Each pinned-list emission re-filters the current apps under the current query
                // and stores the new list; any error ends this collection quietly, after which
                // pinned changes no longer reach the state.
                dataSource.pinnedFlow.collect {
                    stateFlow.update { s ->
                        s.copy(visibleApps = filterChats(s.query, s.apps as List<AppInfo>, it), pinned = it)
                    }
                }
            } catch (_: Throwable) { }
        }
        viewModelScope.launch {
            try {
                queryFlow
                    .collect { query ->
                        val pinned = try {
                            // The pinned list is read fresh for each query rather than taken from
                            // the state; if the read fails, the empty list means no app sorts as
                            // pinned for that query.
                            dataSource.pinnedFlow.first()
                        } catch (_: Throwable) {
                            emptyList()
                        }

                        val current = stateFlow.value
                        stateFlow.update {
                            it.copy(
                                query = query,
                                visibleApps = filterChats(query, current.apps as List<AppInfo>, pinned),
                            )
                        }
                    }
            } catch (_: Throwable) {
            }
        }
        // The spoken names the user gave the apps.
        viewModelScope.launch {
            // Each labels emission replaces the whole aliases map; visibleApps is not recomputed
            // here.
            dataSource.labelsFlow.collect { labels -> stateFlow.update { it.copy(aliases = labels as Map<*, *>) } }
        }
    }

    /**
     * Runs in order: load the apps on the IO dispatcher, read the pinned list, compute the missing
     * packages on IO from that list, build the no-launcher set, then write everything in one
     * update so observers never see apps without their filtered view. The query comes from the
     * state as it stands at that update.
     */
    suspend fun refresh() {
        val loaded = withContext(Dispatchers.IO) {
            DeviceApps(0)
        }
        // A failed read of the pinned list falls back to an empty list.
        val pinned = try {
            dataSource.pinnedFlow.first()
        } catch (_: Throwable) {
            emptyList()
        }

        val installed = withContext(Dispatchers.IO) {
            Launcher(pinned)
        }
        val noLauncher = AppLauncherFilter(pinned, this).invoke()

        stateFlow.update { current ->
            current.copy(
                apps = loaded,
                visibleApps = filterChats(current.query, loaded, pinned),
                missingPackages = installed,
                noLauncherPackages = noLauncher.toSet(),
                isLoading = false,
            )
        }
    }

    /**
     * Normalizes the query through the repository; an empty result, as for blank input, keeps
     * every app. Otherwise an app matches if its normalized label contains the normalized query,
     * case-sensitively, or its package name contains the raw trimmed input, ignoring case: input "
     * Maps " keeps "com.example.maps" through the package test. The matches are then sorted with
     * PinnedFirstSelector as the first key and the two UiActionLambda keys as tie-breakers.
     */
    fun filterChats(
        pinnedEntry: String,
        chats: List<AppInfo>,
        pinned: List<AppEntry>,
    ): List<AppInfo> {
        val query = repository.normalize(pinnedEntry)
        val pinnedPackages = pinned.map { it.packageName }.toHashSet()
        val filtered =
            if (query.isEmpty()) {
                chats
            } else {
                // The label test only works when repository.normalize produces the same form as
                // normalizedLabel, since it does not ignore case.
                chats.filter { candidate ->
                    candidate.normalizedLabel.contains(query, false) ||
                        candidate.packageName.contains(pinnedEntry.trim(), true)
                }
            }

        // sortedWith is stable, so apps equal on all three keys keep their input order.
        return filtered.sortedWith(
            compareBy(
                PinnedFirstSelector(
                    pinnedPackages,
                    12
                ),
                UiActionLambda(7) as (AppInfo) -> Comparable<*>?,
                UiActionLambda(8) as (AppInfo) -> Comparable<*>?,
            ),
        )
    }

    private companion object {
        private const val DEFAULT_PAGE = 0
    }

    /** The picker's inputs in one value: the pinned apps, the aliases and the query. */
    class FlowCollectLambda : suspend (List<AppEntry>, Any?, String) -> AppPickerInputs {
        /**
         * Packs the three values into AppPickerInputs; a non-null aliases value that is not a Map
         * throws ClassCastException.
         */
        override suspend fun invoke(pinned: List<AppEntry>, aliases: Any?, query: String) = AppPickerInputs(pinned, aliases as Map<*, *>?, query)
    }

    /** Each input value re-filters the picker's state (CollectorDispatch kind 0). */
    @Suppress("UNCHECKED_CAST")
    class CollectLambda(host: ChatSearchViewModel) : FlowCollector<AppPickerInputs> by (CollectorDispatch(host, 0) as FlowCollector<AppPickerInputs>)
}
