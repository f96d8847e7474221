package unnamed

import kotlinx.coroutines.coroutineScope

/** ActionThunk kind 0: unpins the pinned entry of this package. */
suspend fun ChatSearchViewModel.applyKey(packageName: String) = coroutineScope {
    PackageActionLambda(dataSource, packageName, null, 1).invoke(this)
}

/** ActionThunk kind 1: pins the app, or unpins it when it is pinned already. */
suspend fun ChatSearchViewModel.delete(info: AppInfo) = syncAppPin(info)
