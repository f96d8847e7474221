package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Collects, sorted, the package names of the entries whose launcher probe reports
// NO_LAUNCHER. A probe that fails counts as MISSING; a cancelled one ends the filter.
class AppLauncherFilter(private val packages: List<AppEntry>, private val source: ChatSearchViewModel) {
    suspend operator fun invoke(): List<String> = packages.mapNotNull { entry ->
        val status = runCatching {
            // Probes run on the IO dispatcher one entry at a time.
            withContext(Dispatchers.IO) { source.repository.probeDirectLaunch(entry.packageName) }
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(LauncherStatus.MISSING)
        // Only NO_LAUNCHER keeps the name; a failed probe counts as MISSING and is dropped.
        entry.packageName.takeIf { status == LauncherStatus.NO_LAUNCHER }
    }.sorted()
}
