/*
 * Shows a settings page that lists the app's permission types, each with its grant state, and lets
 * the user request each one. A single int counter is bumped by every permission-request result and
 * by each ON_RESUME, and it keys the remembered lists. Each bump re-reads which types apply, which
 * are granted and how they are ordered. The granted count feeds the scaffold subtitle and the list
 * content. PermissionCardItem turns one type into an icon, a title and a rationale for a card.
 * PermissionProgress draws a bar whose filled width is done divided by total.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BluetoothAudio
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Collections
import androidx.compose.material.icons.rounded.Contacts
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.my.amali.R

/**
 * Entry composable for the page; onBack is passed straight to the scaffold's back action.
 */
@Composable
fun PermissionsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    // The state holder is created once per composition and is passed whole to LazyListContent as
    // well, so that code receives the same counter the screen reads.
    val refresh = remember { mutableIntStateOf(0) }
    // The delegated var reads and writes refresh's int value, so reading it here ties this
    // composable to every bump.
    var snapshotVer by refresh

    // Every request result bumps the counter so the grant state below is read again.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { snapshotVer++ }
    // WRITE_SETTINGS is granted on the system's own screen: each return to the page bumps it too.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { snapshotVer++ }

    // Recomputed on each bump, so the applicable set is fetched again whenever the grant state is
    // re-read.
    val applicable = remember(snapshotVer) {
        PermissionType.Companion.requiredForCurrentDevice()
    }
    // Keyed on the counter, so checkSelfPermission runs only after a request result or a resume. A grant
    // changed elsewhere shows only once the counter moves again.
    val granted = remember(snapshotVer) {
        // associateWith keeps the order of applicable. A type with a null permission maps to true,
        // so it counts as granted without any check.
        applicable.associateWith { pt ->
            val p = pt.permission ?: return@associateWith true
            ContextCompat.checkSelfPermission(ctx, p) == PackageManager.PERMISSION_GRANTED
        }
    }
    // Permissions still to grant come first.
    val sorted = remember(snapshotVer) {
        // false sorts before true and sortedBy is stable, so [A granted, B not, C not] becomes [B,
        // C, A].
        applicable.sortedBy { granted[it] == true }
    }
    // Null-permission types are counted here too. With 5 applicable types of which 3 map to true,
    // the subtitle reads "3 / 5".
    val grantedCount = granted.values.count { it }

    SettingsScaffold(
        title = stringResource(R.string.privacy_permissions),
        modifier = modifier,
        subtitle = "$grantedCount / ${applicable.size}",
        onBack = onBack,
        backContentDescription = stringResource(R.string.common_back),
    ) {
        // The list: the progress, the WRITE_SETTINGS card, then one card per type with its grant.
        // A type with a null permission launches nothing when tapped. It is already shown as
        // granted.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing),
            content = LazyListContent(grantedCount, launcher, ctx, refresh, sorted, applicable, granted),
        )
    }
}

@Composable
fun PermissionCardItem(
    pt: PermissionType,
    granted: Boolean,
    onRequest: (PermissionType) -> Unit,
) {
    // This when has no else branch, so it must name every PermissionType value; a new value will
    // not compile here until it gets an icon.
    val icon = when (pt) {
        PermissionType.MICROPHONE -> Icons.Rounded.Mic
        PermissionType.NOTIFICATIONS -> Icons.Rounded.Notifications
        PermissionType.LOCATION_FOREGROUND,
        PermissionType.LOCATION_BACKGROUND -> Icons.Rounded.LocationOn
        PermissionType.CONTACTS -> Icons.Rounded.Contacts
        PermissionType.BLUETOOTH_SCAN -> Icons.Rounded.BluetoothAudio
        PermissionType.CAMERA -> Icons.Rounded.PhotoCamera
        PermissionType.PHONE_STATE_READ -> Icons.Rounded.Call
        PermissionType.MEDIA_AUDIO -> Icons.Rounded.MusicNote
        PermissionType.MEDIA_IMAGES,
        PermissionType.MEDIA_VIDEO -> Icons.Rounded.Collections
    }
    // Exhaustive like the icon mapping. Several types share one string: both location types show
    // device_location, and camera and all three media types show privacy_storage.
    val title = stringResource(
        when (pt) {
            PermissionType.MICROPHONE -> R.string.privacy_microphone
            PermissionType.NOTIFICATIONS -> R.string.device_notifications
            PermissionType.LOCATION_FOREGROUND -> R.string.device_location
            PermissionType.LOCATION_BACKGROUND -> R.string.device_location
            PermissionType.CONTACTS -> R.string.device_contacts
            PermissionType.BLUETOOTH_SCAN -> R.string.privacy_bluetooth
            PermissionType.CAMERA -> R.string.privacy_storage
            PermissionType.PHONE_STATE_READ -> R.string.privacy_permissions
            PermissionType.MEDIA_AUDIO -> R.string.privacy_storage
            PermissionType.MEDIA_IMAGES -> R.string.privacy_storage
            PermissionType.MEDIA_VIDEO -> R.string.privacy_storage
        }
    )
    // Only the first six types get their own rationale; camera, phone state and the media types
    // fall through to the storage rationale.
    val subtitle = stringResource(
        when (pt) {
            PermissionType.MICROPHONE -> R.string.permission_mic_rationale
            PermissionType.NOTIFICATIONS -> R.string.permission_notifications_rationale
            PermissionType.LOCATION_FOREGROUND,
            PermissionType.LOCATION_BACKGROUND -> R.string.permission_location_rationale
            PermissionType.CONTACTS -> R.string.permission_contacts_rationale
            PermissionType.BLUETOOTH_SCAN -> R.string.permission_bluetooth_rationale
            else -> R.string.permission_storage_rationale
        }
    )
    // The same grant label is used on every card; PermissionCard decides whether to show it or the
    // status label from enabled.
    val btnLabel = stringResource(R.string.permission_grant)
    val enabledLabel = stringResource(R.string.device_status_on)

    // The lambda captures pt, so onRequest receives the card's own type rather than a position.
    PermissionCard(
        icon = icon,
        title = title,
        description = subtitle,
        enabled = granted,
        actionText = btnLabel,
        statusLabel = enabledLabel,
        onAction = { onRequest(pt) },
    )
}

/** Thin progress bar filled with the primary-to-secondary gradient,
 *  with an "N / M" text line below it. */
@Composable
fun PermissionProgress(done: Int, total: Int) {
    // The zero check keeps an empty list from dividing by zero; 3 of 4 gives 0.75, while 0 of 0
    // gives an empty bar.
    val fraction = if (total == 0) 0f else done.toFloat() / total.toFloat()
    // One string serves as both the visible count and the accessibility description of the whole
    // column.
    val ctd = "$done / $total"
    // mergeDescendants is false, so the child texts stay separate semantics nodes beside this
    // description.
    Column(
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = { contentDescription = ctd },
        ),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The track spans the full width at a low alpha of onSurface; the fill below is drawn
        // inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(CardShapes.RADIUS))
                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)),
        ) {
            // fillMaxWidth(fraction) takes that share of the track's width, so the gradient
            // stretches across the filled part only.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(8.dp)
                    .clip(RoundedCornerShape(CardShapes.RADIUS))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.secondary,
                            )
                        )
                    ),
            )
        }
        // Separates the bar from the text row by the standard spacing.
        Spacer(
            modifier = Modifier.height(Dimens.spacing)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = ctd,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.size(Dimens.spacing))
            // The screen title is reused in lower case as the label after the count; lowercase()
            // with no argument follows the default locale.
            Text(
                text = stringResource(R.string.privacy_permissions).lowercase(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
