/*
 * Packs the arguments for two different screen bodies into ten untyped slots tagged by a mode
 * byte, then rebuilds the right body when Compose calls invoke with the scaffold's padding. The
 * primary constructor is private, so the two public constructors are the only way to fill the
 * slots, and each fixes both the mode and which value lands in which slot. invoke casts each slot
 * back to its real type for that mode. The casts hold only if a slot's meaning in invoke matches
 * the constructor that filled it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Chat
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.data.model.DeviceStatus
import kotlinx.coroutines.CoroutineScope

// Scaffold content shared by two screens: mode 0 is the conversation detail list,
// mode 1 is the device control settings page.
class ScreenContentLambda private constructor(
    val mode: Byte,
    val messagesOrController: Any,
    val listStateOrText: Any,
    val callbackOrStatus: Any,
    val label: String,
    val itemsOrText: Any,
    val state: State<*>,
    val scope: CoroutineScope,
    val clipboardOrToggle: Any,
    val hapticOrCount: Any
) {

    /**
     * Parameters map to the slots in the same order they are declared, with mode 0 prepended.
     */
    constructor(
        messages: List<*>,
        listState: LazyListState,
        onAction: Function1<*, *>,
        label: String,
        items: List<*>,
        state: State<*>,
        scope: CoroutineScope,
        clipboard: Clipboard,
        haptic: HapticFeedback
    ) : this(0, messages, listState, onAction, label, items, state, scope, clipboard, haptic)

    /**
     * Parameters are reordered on the way in: controller goes to the first slot, secondText to
     * listStateOrText, status to callbackOrStatus, text to itemsOrText, error to state,
     * toggleState to clipboardOrToggle and count to hapticOrCount. The settings branch of invoke
     * reads them back through that same mapping.
     */
    constructor(
        scope: CoroutineScope,
        controller: DeviceController,
        label: String,
        text: String,
        secondText: String,
        status: MutableState<*>,
        error: MutableState<*>,
        toggleState: MutableState<*>,
        count: MutableIntState
    ) : this(1, controller, secondText, status, label, text, error, scope, toggleState, count)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Any mode other than 0 takes the settings branch. Only the two constructors set mode, and
        // they set only 0 or 1.
        when (mode.toInt()) {
            0 -> {
                val messages = messagesOrController as List<*>
                val listState = listStateOrText as LazyListState
                val onAction = callbackOrStatus as Function1<*, *>
                val items = itemsOrText as List<*>
                val clipboard = clipboardOrToggle as Clipboard
                val haptic = hapticOrCount as HapticFeedback
                // messages only decides between the empty state and the list. The rows themselves
                // are built from items.
                if (messages.isEmpty()) {
                    EmptyState(
                        icon = Icons.AutoMirrored.Rounded.Chat,
                        title = stringResource(R.string.history_empty),
                        description = stringResource(R.string.history_empty_desc),
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // The content lambda is rebuilt only when one of these keys changes; messages
                    // and listState are not keys. Otherwise LazyColumn receives the same lambda
                    // instance across recompositions.
                    val content = remember(onAction, label, items, state, scope, clipboard, haptic) {
                        MessageListContent(items, onAction, label, scope, clipboard, haptic, state)
                    }
                    // The horizontal and top padding come from Dimens. The bottom padding is a
                    // fixed 104.dp, larger than the top.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            Dimens.screenPadding,
                            Dimens.paddingSmall,
                            Dimens.screenPadding,
                            104.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                        content = content
                    )
                }
            }
            else -> {
                val controller = messagesOrController as DeviceController
                val text = itemsOrText as String
                val secondText = listStateOrText as String
                // Generic types are erased, so these casts check only that the slot holds a
                // MutableState. A wrong element type would surface only when .value is read as
                // DeviceStatus or String?.
                val status = callbackOrStatus as MutableState<DeviceStatus>
                val error = state as MutableState<String?>
                val toggleState = clipboardOrToggle as MutableState<*>
                val count = hapticOrCount as MutableIntState
                // The scaffold padding is applied after verticalScroll, so it sits inside the
                // scrolled content rather than around the viewport.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(values)
                ) {
                    SectionHeader(stringResource(R.string.settings_device))
                    SettingsGroup {
                        DeviceToggleRows(label, text, secondText, scope, controller, status, error, toggleState)
                    }

                    SectionHeader(stringResource(R.string.device_brightness))
                    SliderSettingRow(
                        title = stringResource(R.string.device_brightness),
                        valueLabel = "${(status.value.brightnessFraction * 100.0f).toInt()}%",
                        value = status.value.brightnessFraction,
                        onValueChange = remember(scope, controller) {
                            // The handler is keyed on scope and controller only. The status it
                            // captures is the one present when those keys were last remembered.
                            ControllerStateAction(scope, status, controller, 14)
                        },
                        onValueChangeFinished = remember(scope, controller) {
                            // Brightness and volume share DeviceSettingCommit and differ only in
                            // the last argument, 0 here and 1 for volume. The commit runs once
                            // when dragging ends, not on every change.
                            DeviceSettingCommit(scope, controller, status, error, 0)
                        }
                    )
                    Spacer(Modifier.height(Dimens.sectionSpacing))

                    SliderSettingRow(
                        title = stringResource(R.string.device_volume),
                        valueLabel = "${(status.value.volumeFraction * 100.0f).toInt()}%",
                        value = status.value.volumeFraction,
                        onValueChange = remember { StateUpdateAction(status, 6) },
                        onValueChangeFinished = remember(scope, controller) {
                            DeviceSettingCommit(scope, controller, status, error, 1)
                        }
                    )
                    Spacer(Modifier.height(Dimens.sectionSpacing))

                    // Reading count.intValue during composition makes this text recompose whenever
                    // the count changes.
                    Text(
                        text = stringResource(R.string.device_volume_note, count.intValue),
                        modifier = Modifier.padding(
                            start = Dimens.paddingSmall,
                            top = Dimens.paddingTiny,
                            end = Dimens.paddingSmall
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodySmall
                    )

                    SectionHeader(stringResource(R.string.device_battery))
                    SettingsCard(contentPadding = SettingsDimens.cardPadding) {
                        BatteryStatusRow(controller, status)
                    }
                    // Reading error.value subscribes the column to error changes. A null message
                    // removes both the spacer and the accented card.
                    val message = error.value
                    if (message != null) {
                        Spacer(Modifier.height(Dimens.sectionSpacing))
                        SettingsCard(
                            contentPadding = SettingsDimens.cardPadding,
                            accentColor = MaterialTheme.colorScheme.tertiary
                        ) {
                            Text(message)
                        }
                    }

                    SectionHeader(stringResource(R.string.settings_privacy))
                    SettingsCard(contentPadding = SettingsDimens.cardPadding) {
                        PrivacyNote()
                    }
                    // A fixed 96.dp spacer ends the scrollable content after the privacy card.
                    Spacer(Modifier.height(96.dp))
                }
            }
        }
    }
}
