package unnamed

import android.content.pm.ApplicationInfo
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.Dispatchers

/** Whether a pinned app can still be started from its launcher entry. */
enum class LauncherStatus { AVAILABLE, NO_LAUNCHER, MISSING }

/** An installed app of the app picker. */
class AppInfo(val packageName: String, val label: String, val isSystem: Boolean) {
    val id: String get() = packageName
    val name: String get() = label
    /** The system flag, kept as the pinned entry's third field. */
    val details: Boolean get() = isSystem
    /** System apps sort after the user's own. */
    val selected: Boolean get() = isSystem
    val normalizedLabel: String = AppState.normalize(label)
}

/** The device's installed apps, with the system flag of each. */
@Suppress("UNUSED_PARAMETER")
fun DeviceApps(flags: Int): List<AppInfo> {
    val pm = AppContainer.appContext.packageManager
    return pm.getInstalledApplications(flags).map {
        AppInfo(it.packageName, pm.getApplicationLabel(it).toString(), it.flags and ApplicationInfo.FLAG_SYSTEM != 0)
    }
}

/** The store the pinned apps and aliases live in. */
@Suppress("UNCHECKED_CAST")
val AppPrefsRepository.store: DataStore<Preferences> get() = dataStore.store as DataStore<Preferences>

val AppPrefsRepository.dispatcher get() = Dispatchers.IO

/** The pinned list as ActionLambda reads it. */
@Suppress("UnusedReceiverParameter")
fun AppPrefsRepository.fromJsonArray(json: String?): List<AppEntry> = PayloadParser.parsePackageList(json)

/** Writes a string value, as ActionLambda's pin branch does. */
fun MutablePreferences.put(key: Preferences.Key<String>, value: String) = set(key, value)

/** Starts activities for the open-app command; the monitor does that for the whole app. */
typealias CommandSender = DeviceStatusMonitor
