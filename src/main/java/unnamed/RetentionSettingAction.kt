package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.my.amali.domain.entity.UserSettings

/** Writes the normalized retention value into the preferences being edited. */
internal class RetentionSettingAction(private val retention: Int) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        val key = PermissionChecker.retentionKey
        // Normalize first so an out-of-range retention is never written as it was given.
        val value = UserSettings.normalizeRetention(retention)
        scope.set(key, value)
    }
}
