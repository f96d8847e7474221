/*
 * Runs one of six suspend actions chosen by kind, casting the scope, captured values and, for kind
 * 2 and the fallback branch, result to the types each branch expects; a wrong type throws
 * ClassCastException. Kinds 0 and 3 rewrite a stored string in a MutablePreferences snapshot, kind
 * 1 reports whether a package is installed and launchable, kind 2 starts a background conversation
 * load, and kind 4 opens an app by package name or label with a store search as the last resort.
 * Any other kind completes navigation transitions for dialog entries.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Suspend actions selected by [kind]. [scope] is the receiver the action runs on;
 * [input], [extra] and, for kinds 2 and 5, [result] are captured values.
 */
class ActionLambda(
    val kind: Byte,
    var result: Any? = null,
    val input: Any?,
    val extra: Any?,
) {
    suspend operator fun invoke(scope: Any?): Any? = when (kind.toInt()) {

        0 -> {
            val (snapshot, repo, appInfo) = arrayOf(scope, input, extra)
            snapshot as MutablePreferences; repo as AppPrefsRepository; appInfo as AppInfo
            // Copying into an ArrayList gives a mutable list to append to.
            val entries = ArrayList(repo.fromJsonArray(snapshot.get(ResultHelper.appsKey) as String?))
            // Only add the app if no stored entry has the same id yet
            if (entries.none { e -> e.id == appInfo.id }) {
                entries.add(AppEntry(appInfo.id, appInfo.name, appInfo.details))
            }
            // The whole list is encoded and written back, replacing the stored value even when
            // nothing was added.
            snapshot.put(ResultHelper.appsKey, AppPrefsRepository.toJsonArray(entries))
            Unit
        }

        1 -> {
            val (_, appState, pkg) = Triple(scope, input, extra)
            appState as AppState; pkg as String
            // getPackageInfo throws for a package that is not installed, giving MISSING; an
            // installed package with no launch intent, no resolvable activity, or a failing check
            // gives NO_LAUNCHER.
            runCatching { appState.packageManager.getPackageInfo(pkg, 0) }.fold(
                onSuccess = {
                    runCatching { appState.packageManager.getLaunchIntentForPackage(pkg)?.resolveActivity(appState.packageManager) != null }
                        .fold(
                            onSuccess = { if (it) LauncherStatus.AVAILABLE else LauncherStatus.NO_LAUNCHER },
                            onFailure = { LauncherStatus.NO_LAUNCHER },
                        )
                },
                onFailure = { LauncherStatus.MISSING },
            )
        }

        2 -> {
            val (snap, vm, act) = arrayOf(result, input, extra)
            snap as String?; vm as ChatViewModel; act as () -> Any?
            if (snap != null) {
                provideBackgroundContext(vm).launch {
                    vm.loadAndDispatchConversation(snap, act)
                }
            }
            Unit
        }

        3 -> {
            val (snap, store, transform) = arrayOf(scope, input, extra)
            snap as MutablePreferences; store as ConversationStore
            transform as (List<Any?>) -> Any?
            val key  = ListFactory.storeKey
            // Read, transform and write back under the same key, so the transform gets the full
            // parsed list and its result replaces it.
            val list = store.parse(snap.get(key) as String?)
            snap.set(key, store.codec.encode(store.serializer, transform(list)))
            Unit
        }

        4 -> {
            val (sender, pkgOrLabel) = Pair(input, extra)
            sender as CommandSender; pkgOrLabel as String
            val pm    = sender.context.packageManager
            val query = pkgOrLabel.trim()
            val intent = pm.getLaunchIntentForPackage(query)
            // The trimmed query is first tried as a package name, and counts only if
            // tryStartActivity reports success.
            if (intent != null && sender.tryStartActivity(intent)) {
                "\u043e\u0442\u043a\u0440\u044b\u0442\u043e: " + query
            } else {
                // Not a package name: look for an installed app whose label matches
                val lower = query.lowercase(Locale.ROOT)
                // Any exception while listing apps leaves match null, which skips straight to the
                // store fallback.
                val match = runCatching {
                    pm.getInstalledApplications(0).firstOrNull { info ->
                        val appLabel = runCatching { pm.getApplicationLabel(info).toString().lowercase(Locale.ROOT) }
                            .getOrDefault("")
                        // Exact label or substring match, case-insensitive, first hit wins: query
                        // "cam" matches label "camera"; an empty query matches the first app
                        // listed, since every label contains the empty string.
                        appLabel == lower || (!appLabel.isBlank() && appLabel.contains(lower, false))
                    }
                }.getOrNull()
                val matchIntent = match?.let { pm.getLaunchIntentForPackage(it.packageName) }
                // A matched app without a launch intent also falls through to the store search,
                // where the query is URL-encoded; each outcome returns its own reply string.
                if (match != null && matchIntent != null && sender.tryStartActivity(matchIntent)) {
                    // If the label cannot be read the reply uses the package name.
                    val appLabel = runCatching { pm.getApplicationLabel(match).toString() }
                        .getOrDefault(match.packageName)
                    "\u043e\u0442\u043a\u0440\u044b\u0442\u043e: " + appLabel
                } else if (sender.tryStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(query))))) {
                    "\u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u00ab" + query +
                        "\u00bb \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043e, \u043e\u0442\u043a\u0440\u044b\u043b\u0430 \u043c\u0430\u0433\u0430\u0437\u0438\u043d"
                } else {
                    "\u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u00ab" + query +
                        "\u00bb \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e"
                }
            }
        }

        else -> {
            val (currentKeys, callbacks, animScope) = Triple(
                (result as State<*>).value as Set<NavBackStackEntry>,
                input as DialogNavigator,
                extra,
            )
            animScope as SnapshotStateList<Any>
            // Complete transitions of entries that are neither on the back stack nor pending disposal
            for (key in currentKeys) {
                // Only entries found neither on the back stack nor in animScope get their
                // transition marked complete.
                if (key !in (callbacks.navigatorState().backStack.value as List<Any?>) && key !in animScope) {
                    callbacks.navigatorState().markTransitionComplete(key)
                }
            }
            Unit
        }
    }
}
