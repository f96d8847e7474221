/*
 * Renders one of three settings blocks chosen by kind, reading its data from the shared State on
 * each recomposition. Kinds 0 and 1 read an app picker UI state and pass counts or a title to
 * helpers. Any other kind reads user settings and builds an appearance header: an icon badge, the
 * theme name, a dark-mode label and three summary chips. The state's value type must match kind,
 * since each branch casts it directly.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.my.amali.R
import unnamed.AmaliaScaffold.sectionTitle
import com.my.amali.domain.entity.UserSettings

/**
 * Композируемые лямбды AppPickerSettings и SettingsScreen. kind: 0=HeaderCard, 1=AllAppsHeader, прочие=AppearanceHeader.
 */
class SettingsContentLambda(
    val state: State<*>,
    val kind: Byte,
) {
    /**
     * scope is accepted but not read; the output depends only on kind and the current state value.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(scope: Any) {
        when (kind.toInt()) {
            0 -> {
                // The cast throws ClassCastException if the state holds another type, so kind 0
                // must be paired with an app picker state.
                val uiState = state.value as AppPickerUiState
                // Passes the pinned and total app counts plus the loading flag; the last argument
                // is null.
                showAppsIntroCard(uiState.pinned.size, uiState.apps.size, uiState.isLoading, null)
            }
            1 -> {
                val uiState = state.value as AppPickerUiState
                // A null or blank query gives the generic title; otherwise the count comes from
                // visibleApps, so a query matching 3 apps formats the found title with 3.
                val title = if (uiState.query.isNullOrBlank()) stringResource(R.string.apps_all_title) else stringResource(R.string.apps_found_title, uiState.visibleApps.size)
                sectionTitle(title, null)
            }
            else -> {
                // Every other kind value, including negative ones, lands here and expects
                // UserSettings.
                val settings = state.value as UserSettings
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 44 dp circle filled with the primary color at 14% alpha sits behind a 26
                    // dp icon.
                    Box(
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.14f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // With a null content description, accessibility services skip this
                        // decorative icon.
                        Icon(
                            Icons.Rounded.AutoAwesome,
                            null,
                            Modifier.size(26.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    Spacer(Modifier.width(Dimens.smallGap))
                    // weight(1f) lets the text column take the width left after the badge and
                    // spacer.
                    Column(verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)) {
                        Text(settings.visualTheme.name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
                        // This when is an expression without else, so it must cover each
                        // DarkModePref value; adding a value needs a new branch here.
                        val darkLabel = when (settings.darkModePref) {
                            DarkModePref.SYSTEM -> stringResource(R.string.appearance_dark_system)
                            DarkModePref.DARK -> stringResource(R.string.appearance_dark_always)
                            DarkModePref.LIGHT -> stringResource(R.string.appearance_dark_never)
                        }
                        Text(darkLabel, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                Spacer(Modifier.height(Dimens.smallGap))
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(Dimens.mediumGap)) {
                    SummaryChip(if (settings.selectedLanguage.isSystem) stringResource(R.string.language_follow_system) else settings.selectedLanguage.nativeName)
                    // Formats with one decimal place in the default locale, so 1.5 shows as ×1.5
                    // or ×1,5.
                    SummaryChip(String.format("×%.1f", settings.speechRate))
                    // Shows the wake word label when it is enabled, otherwise the generic off
                    // label.
                    SummaryChip(if (settings.wakeWordEnabled) stringResource(R.string.voice_wake_word) else stringResource(R.string.device_status_off))
                }
            }
        }
    }
}
