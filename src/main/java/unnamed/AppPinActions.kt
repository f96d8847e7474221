package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** The pinned packages that are no longer installed. */
suspend fun Launcher(pinned: List<AppEntry>): Set<String> {
    val state = AppState(AppContainer.appContext)
    return pinned.map { it.packageName }
        .filter { ActionLambda(1.toByte(), null, state, it).invoke(null) == LauncherStatus.MISSING }
        .toSet()
}

/** Pins an app (kind 0): appended to the pinned list unless it is there already. */
class AppActionLambda(private val repository: AppPrefsRepository, private val info: AppInfo, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.store.edit { ActionLambda(0.toByte(), null, repository, info).invoke(it) }
    }
}

/** Unpins an app (kind 1), with the aliases that pointed at it. */
class PackageActionLambda(private val repository: AppPrefsRepository, private val packageName: String, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.store.edit { DataKeyRemover(repository, packageName).removeFromItemsAndLabels(it) }
    }
}
