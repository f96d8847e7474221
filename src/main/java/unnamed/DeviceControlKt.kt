/*
 * Builds the device-control settings screen and two helpers for it. The screen seeds its state
 * from the shared status monitor and refreshes it once on entry. It then hands that state, the
 * scope and localized access labels to ScreenContentLambda inside a settings scaffold.
 * ToggleRowForFeature turns a feature's access level into a row subtitle, and getTitle reads the
 * title out of any device response variant.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.my.amali.R
import com.my.amali.data.model.ControlAccessLevel

@Composable
fun DeviceControlSettings(action: () -> Unit, modifier: Modifier = Modifier) {
    // remember keeps one monitor reference across recompositions, so the effect below and the
    // content lambda both work against the same instance.
    val monitor = remember { AppContainer.deviceStatusMonitor }
    val scope = rememberCoroutineScope()
    // Seeded synchronously from the monitor's current value so the first frame has a status before
    // the refresh in the effect finishes.
    val deviceStatus = remember {
        mutableStateOf(
            monitor.current.value
        )
    }
    val maxVolume = remember {
        mutableIntStateOf(
            monitor.getMaxVolume()
        )
    }
    // Both start empty (null and false) and are passed to the content as MutableState holders, so
    // the content reads and writes the same objects this screen remembers.
    val errorMessage = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf(false) }

    // Refresh the shown values from the controller once on entry
    LaunchedEffect(Unit) {
        // The constant key means recomposition never restarts this block; it runs again only when
        // the screen leaves and re-enters composition.
        deviceStatus.value = monitor.refreshStatus()
        maxVolume.intValue = monitor.getMaxVolume()
    }

    // Labels are resolved here because stringResource must run in composable scope; the content
    // lambda receives plain strings.
    val directLabel = stringResource(R.string.device_access_direct)
    val panelLabel = stringResource(R.string.device_access_panel)
    val screenLabel = stringResource(R.string.device_access_screen)
    val title = stringResource(R.string.settings_device)
    val subtitle = stringResource(R.string.settings_device_desc)
    val backDescription = stringResource(R.string.common_back)

    // ScreenContentLambda(...) returns a function, which is invoked at once with the scaffold's
    // content parameter.
    AmaliaScaffold.settingsScreen(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        onClose = action,
        closeContentDescription = backDescription,
        content = {
            ScreenContentLambda(
                scope,
                monitor,
                directLabel,
                panelLabel,
                screenLabel,
                deviceStatus,
                errorMessage,
                busy,
                maxVolume
            )(it)
        }
    )
}

@Composable
fun ToggleRowForFeature(
    icon: ImageVector,
    title: String,
    enabled: Boolean,
    accessLevel: ControlAccessLevel,
    directLabel: String,
    panelLabel: String,
    screenLabel: String,
    onToggle: (Boolean) -> Any?
) {
    // Only DIRECT reflects the switch state, for example directLabel plus " · " plus the on string
    // when enabled is true; PANEL and SCREEN show their label whatever enabled is.
    val subtitle = when (accessLevel) {
        ControlAccessLevel.DIRECT -> {
            val switchStatus = stringResource(if (enabled) R.string.device_status_on else R.string.device_status_off)
            "$directLabel · $switchStatus"
        }

        ControlAccessLevel.PANEL -> panelLabel

        ControlAccessLevel.SCREEN -> screenLabel
    }
    // onToggle is forwarded unchanged, so the switch calls the same callback for every access
    // level.
    DeviceToggleItem(
        title = title,
        subtitle = subtitle,
        checked = enabled,
        onCheckedChange = onToggle,
        icon = icon
    )
}

/**
 * The when has no else branch, so it must cover every kind of response; another response type
 * would need its own branch here to compile.
 */
fun DeviceResponse.getTitle(): String = when (this) {
    is SuccessResult -> this.title
    is WifiPanelResult -> this.title
    is ErrorResult -> {
        this.title
    }
}
