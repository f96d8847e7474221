/*
 * Draws one of two settings sections from a shared state holder and a DeviceStatusMonitor: a
 * battery panel or a notifications page. The private kind byte, fixed by which public constructor
 * is used, picks the branch in invoke. Each branch reads state.value and casts it, so the holder
 * must contain a DeviceStatus for kind 0 and a Boolean otherwise, or a ClassCastException is
 * thrown. Both branches hand button and permission actions to the view model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BatteryFull
import androidx.compose.material.icons.rounded.NotificationsActive
import androidx.compose.material.icons.rounded.NotificationsOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.my.amali.R
import com.my.amali.data.model.DeviceStatus

/**
* Content shared by the device-control and notification settings screens; [kind] selects
* which one is shown. For the device-control content [state] holds a `DeviceStatus`, for
* the notification content it holds the notifications-enabled flag.
*/
internal class SettingsSectionContent private constructor(
    private val kind: Byte,
    private val state: MutableState<Any?>,
    private val viewModel: DeviceStatusMonitor,
) {
    /**
     * Argument order alone decides the kind: passing the view model first gives the device-control
     * content, kind 0.
     */
    constructor(
        viewModel: DeviceStatusMonitor,
        state: MutableState<Any?>
    ) : this(0, state, viewModel)

    /**
     * Passing the state first gives kind 1, the notification content.
     */
    constructor(
        state: MutableState<Any?>,
        viewModel: DeviceStatusMonitor
    ) : this(1, state, viewModel)

    /**
     * p1 must be a ColumnScope for kind 0 and a PaddingValues otherwise; p2 and p3 are ignored.
     */
    @Composable
    operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any = when (kind) {
        0.toByte() -> {
            DeviceControl(p1 as ColumnScope)
        }
        else -> {
            NotificationContent(p1 as PaddingValues)
        }
    }

    @Composable
    private fun DeviceControl(it: ColumnScope) {
        // Reading state.value here makes the panel recompose whenever the status in the holder
        // changes.
        val status = state.value as DeviceStatus
        // The battery string gets the level and a nested charging or discharging label as its
        // format arguments.
        Text(
            text = stringResource(
                id = R.string.device_battery_level,
                status.batteryLevel,
                stringResource(
                    id = if (status.isCharging) R.string.device_battery_charging else R.string.device_battery_discharging
                )
            ),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.height(Dimens.textSpacing))
        Text(
            text = stringResource(id = R.string.device_battery_rationale),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // Only forwards the click; the exemption request itself is carried out by the view model.
        ActionButton(
            onClick = {
                viewModel.requestIgnoreBatteryOptimizations()
            },
            icon = Icons.Rounded.BatteryFull,
            text = stringResource(id = R.string.device_battery_exempt),
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Composable
    private fun NotificationContent(padding: PaddingValues) {
        // This cast fails unless the holder was filled with a Boolean.
        val enabled = state.value as Boolean
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon, subtitle and enabled all follow the same flag, so an enabled state shows the
            // active icon together with the on text.
            statusBanner(
                icon = if (enabled) Icons.Rounded.NotificationsActive else Icons.Rounded.NotificationsOff,
                title = stringResource(R.string.device_notifications),
                subtitle = stringResource(
                    if (enabled) {
                        R.string.device_status_on
                    } else {
                        R.string.device_status_off
                    }
                ),
                enabled = enabled,
                null
            )
            AmaliaScaffold.sectionTitle(stringResource(R.string.permission_rationale_title), null)
            GlassCard(
                cornerRadius = ComponentDimens.cardCorner
            ) {
                // The permission section gets the same view model as the rest of this content.
                PermissionResult(viewModel = viewModel)
            }
            // Leaves 96 dp of empty space after the card at the bottom of the column.
            Spacer(modifier = Modifier.height(96.dp))
        }
    }
}
