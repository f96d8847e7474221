/*
 * Shows the notification settings screen. Whether notifications are allowed lives in one state
 * that the device status monitor seeds and a lifecycle-bound effect keeps current. The scaffold's
 * content hands that same state to the settings section.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.my.amali.R

@Composable
fun NotificationSettings(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val deviceMonitor = remember { AppContainer.deviceStatusMonitor }
    // The monitor is asked only on first composition, so later permission changes reach this state
    // only through the lifecycle effect below.
    val allowed = remember { mutableStateOf(deviceMonitor.areNotificationsAllowed()) }
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    // Keyed on monitor and lifecycle owner, so a new owner gets a fresh effect instead of staying
    // bound to the old one.
    val lifecycleEffect = remember(deviceMonitor, lifecycleOwner) {
        EffectLambda(lifecycleOwner, deviceMonitor, allowed, 24)
    }
    DisposableEffect(lifecycleOwner, lifecycleEffect)
    AmaliaScaffold.amaliaScreen(
        title = stringResource(R.string.settings_notifications),
        subtitle =
            stringResource(
                R.string.settings_notifications_desc,
            ),
        onBack = onBack,
        backDescription = stringResource(R.string.common_back),
        modifier = modifier,
    ) { padding, _, _ ->
        @Suppress("UNCHECKED_CAST")
        SettingsSectionContent(allowed as MutableState<Any?>, deviceMonitor)(padding, null, null)
    }
}
