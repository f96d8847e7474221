/*
 * Packs several unrelated Compose content lambdas into one Function3 class, choosing the body at
 * call time from the kind byte given to a constructor. Each call receives a receiver or scaffold
 * padding, the current Composer and the changed-flags Int. The branch casts the four stored values
 * to the types it expects and reads the flags to decide whether to run or skip. It then emits its
 * UI, wrapped in trace events when tracing is on. Branches 0, 1, 3 and the default build screens
 * directly, keeping child callbacks in the composer's remembered slots keyed by what they capture,
 * while branches 2 and 4 only forward seven values to other functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import java.util.Locale

/**
 * Several composable content lambdas sharing one class; [kind] selects which body runs.
 */
class ComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each of the first four fields has a type that depends on kind: first is a LazyListState in
     * kind 0, the message String in kind 1 and WaveSettings in the default branch, and second,
     * third and state are cast per branch the same way. A mismatched type fails with
     * ClassCastException only when invoke runs. kind picks the branch: 0 through 4 have their own
     * bodies and every other value falls to the wave-settings body.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val state: Any?
    val kind: Byte

    /**
     * Typed constructor for callers whose fourth argument is a State or null; each argument goes
     * into the field of the same name.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: State<*>?, kind: Byte) {
        this.first = first; this.second = second; this.third = third; this.state = state; this.kind = kind
    }

    /**
     * Takes state as the second argument instead of the fourth and accepts any type for it. Both
     * constructors fill the same five fields, so callers must match their argument order to the
     * constructor they pick.
     */
    constructor(first: Any?, state: Any?, second: Any?, third: Any?, kind: Byte) {
        this.first = first; this.state = state; this.second = second; this.third = third; this.kind = kind
    }

    /**
     * p1, p2 and p3 are the content receiver or parameter, the Composer and the changed-flags Int.
     * Kind 1 ignores p1; the default branch (the wave page) keeps the scaffold padding p1 around its body.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Error card body: a header row with the error title and a close icon, the message, then a
        // row of action buttons.
        1.toByte() -> {
            val msg = first as String
            val onDismiss = state as () -> Unit
            val onRetry = second as () -> Unit
            val onOpenSettings = third as (() -> Unit)?
            val composer = p2 as Composer
            val changed = p3 as Int
            // Only bits 0x10 and 0x1 of changed are read here. When 0x10 is set and 0x1 is clear,
            // the mask gives 16, the first argument is false and the composer may skip. The low
            // bit is passed through on its own, so a call with it set still runs the body.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1564640390, changed, -1, "com.my.amali.ui.assistant.ErrorCard.<anonymous> (AssistantScreen.kt:1157)")
                (@Composable {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        VoiceIcons.errorIcon, null, Modifier.size(Dp(16.0f)), MaterialTheme.colorScheme.error
                    )
                    Spacer(Modifier.width(Dimens.smallSpacing))
                    ReplyCardComponents.errorText(
                        stringResource(R.string.common_error), MaterialTheme.colorScheme.error
                    )
                    // A weight of 1 takes all free width, pushing the close icon to the far end of
                    // the row.
                    Spacer(Modifier.weight(1.0f))
                    // The clip comes before clickable, so the touch feedback stays inside the 28dp
                    // circle. The 5dp inner padding shrinks the drawn glyph without shrinking the
                    // tap area.
                    Icon(
                        VoiceIcons.closeIcon, stringResource(R.string.common_close),
                        Modifier.size(Dp(28.0f)).clip(CircleShape).clickable(onClick = onDismiss).padding(Dp(5.0f)),
                        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f)
                    )
                }
                Spacer(Modifier.height(Dimens.smallSpacing))
                // Long messages are cut to four lines and end in an ellipsis.
                Text(
                    msg, color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4, style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(Dimens.mediumSpacing))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ReplyCardComponents.actionButton(
                        VoiceIcons.retryIcon, stringResource(R.string.common_retry),
                        onRetry
                    )
                    // The settings button appears only when a callback was given. Each branch
                    // opens a replace group with its own key so their slots never mix, and the
                    // shared endReplaceGroup closes whichever group was started.
                    if (onOpenSettings != null) {
                        composer.startReplaceGroup(-969313286)
                        ReplyCardComponents.actionButton(
                            VoiceIcons.settingsIcon,
                            stringResource(R.string.permission_open_settings),
                            onOpenSettings
                        )
                    } else {
                        composer.startReplaceGroup(-1020208125)
                    }
                    composer.endReplaceGroup()
                }
                } as (Composer, Int) -> Unit)(composer, 0)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else {
                // Skipping jumps past this group's slots and leaves the previous output in place
                // without running the body.
                composer.skipToGroupEnd()
            }
            // Returns Unit as Any? to satisfy the Function3 result type.
            Unit
        }
        // App picker body: a padded lazy list of apps, plus an alias dialog whenever an app is
        // selected.
        0.toByte() -> {
            val list = first as LazyListState
            val vm = second as ChatSearchViewModel
            val selectedApp = third as MutableState<AppInfo?>
            val uiState = state as State<*>
            val paddingValues = p1 as PaddingValues
            val composer = p2 as Composer
            var dirty = p3 as Int
            // A zero in bits 6 means the caller gave no change info for the padding, so the body
            // checks it itself, adding 4 when changed or 2 when not. For example, a call with 16
            // and unchanged padding yields 18, the 0x13 mask in the next check gives 18, and
            // shouldExecute is told nothing changed.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1713846604, dirty, -1, "com.my.amali.ui.settings.AppPickerSettings.<anonymous> (AppPickerSettings.kt:161)")
                (@Composable {
                val fill = Modifier.fillMaxSize().padding(paddingValues)
                // imePadding adds bottom space while the on-screen keyboard is showing, so the
                // list stays above it.
                val imePad = WindowInsetsPadding_androidKt.imePadding(fill)
                // A 120dp bottom content padding lets the last rows scroll clear of the screen's
                // lower edge.
                val arg3 = PaddingValues(bottom = Dp(120.0f))
                val arg4 = Arrangement.spacedBy(Dimens.listSpacing)
                // The list content lambda is rebuilt only when uiState or the vm instance changes.
                // Otherwise the remembered one is reused, so LazyColumn receives the same content
                // object.
                val skip = composer.changed(uiState) or composer.changedInstance(vm)
                var inner = composer.rememberedValue()
                if (skip || inner == Composer.Empty) {
                    inner = DisposableLambda(uiState, vm, selectedApp, 5.toByte())
                    composer.updateRememberedValue(inner)
                }
                LazyColumn(
                    imePad, list, arg3, false, arg4,
                    content = inner as LazyListScope.() -> Unit
                )
                val chosenApp = selectedApp.value
                // With no app chosen, only an empty group is emitted. A chosen app puts the dialog
                // in a group with a different key, so its slots are dropped when the selection
                // clears.
                if (chosenApp == null) {
                    composer.startReplaceGroup(1370297153)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1370297154)
                    val pkg = chosenApp.packageName
                    // Collects every alias key whose value equals the chosen package. With aliases
                    // mail and inbox both mapped to com.example.mail and that package selected,
                    // realName is [mail, inbox]. It reads the view model's current value directly,
                    // not through uiState.
                    val realName = (vm.stateFlow.value as AppPickerUiState).aliases.filterValues {
                        it == pkg
                    }.keys.toList()
                    // The three remembered values are read in a fixed order on each pass, which
                    // keeps them aligned with their slots. Adding, removing or reordering a
                    // remember here would shift which slot each one reads.
                    var inner2 = composer.rememberedValue()
                    // This value has no key, so it is created once and keeps the selectedApp it
                    // captured on first composition.
                    if (inner2 == Composer.Empty) {
                        inner2 = DismissAction(selectedApp, 6.toByte())
                        composer.updateRememberedValue(inner2)
                    }
                    val dismissAll = inner2 as () -> Unit
                    // The alias callback is rebuilt when the view model instance or the chosen app
                    // changes, so it never captures a stale app.
                    val skip2 = composer.changedInstance(vm) or composer.changed(chosenApp)
                    var inner3 = composer.rememberedValue()
                    if (skip2 || inner3 == Composer.Empty) {
                        inner3 = DisposableLambda(vm, chosenApp, selectedApp, 6.toByte())
                        composer.updateRememberedValue(inner3)
                    }
                    val isAlias = inner3 as (String) -> Unit
                    // Keyed only on the vm instance, so this dispatcher survives changes of the
                    // selected app.
                    val skip3 = composer.changedInstance(vm)
                    var inner4 = composer.rememberedValue()
                    if (skip3 || inner4 == Composer.Empty) {
                        inner4 = ActionDispatcher(vm, 10.toByte())
                        composer.updateRememberedValue(inner4)
                    }
                    showAliasDialog(
                        chosenApp, realName, dismissAll, isAlias, inner4 as (String) -> Unit
                    )
                    composer.endReplaceGroup()
                }
                } as (Composer, Int) -> Unit)(composer, 0)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Passes the four stored values, p1 as a SaveableStateHolder, the composer and the flags
        // to LazyLayoutKt.a, and returns its result.
        2.toByte() -> LazyLayoutKt.a(
            first as LazyLayoutPrefetchState, second as Modifier, third as LazyLayoutMeasurePolicy,
            state as State<*>, p1 as SaveableStateHolder, p2 as Composer, p3 as Int
        )
        // Privacy settings body: data-retention choices, a memory toggle group and a permissions
        // group in one scrolling column.
        3.toByte() -> {
            val vm = first as SettingsViewModel
            val settingsState = state as State<*>
            val onBack = second as () -> Unit
            val showClearDataDialog = third as MutableState<Boolean>
            val paddingValues = p1 as PaddingValues
            val composer = p2 as Composer
            var dirty = p3 as Int
            if ((dirty and 6) == 0) {
                // This is the same padding check as kind 0, written with the condition inverted:
                // unchanged padding adds 2 and changed padding adds 4.
                dirty = dirty or if (!composer.changed(paddingValues)) 2 else 4
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-867178442, dirty, -1, "com.my.amali.ui.settings.PrivacySettings.<anonymous> (PrivacySettings.kt:62)")
                (@Composable {
                // The scroll position starts at 0 and is remembered across recompositions. Because
                // padding follows verticalScroll, the scaffold padding sits inside the scrolling
                // area.
                val fill = Modifier.fillMaxSize().verticalScroll(
                    rememberScrollState(0)
                ).padding(paddingValues)
                Column(
                    modifier = fill,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AmaliaScaffold.sectionTitle(
                        stringResource(R.string.privacy_data_retention),
                        null as Modifier?
                    )
                    Text(
                        stringResource(R.string.privacy_data_retention_desc),
                        Modifier.padding(
                            start = Dimens.horizontalPadding,
                            bottom = Dimens.smallSpacing
                        ), MaterialTheme.colorScheme.onSurfaceVariant, null,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // One replace group wraps the whole loop, so the remembered callbacks of
                        // all options live under a single key.
                        composer.startReplaceGroup(-1442025204)
                        UserSettings.Companion.RETENTION_OPTIONS.forEach { option ->
                            val days = option.toInt()
                            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1369342335, 0, -1, "com.my.amali.ui.settings.retentionTitle (PrivacySettings.kt:143)")
                            // Maps a day count to its label: 7, 30 and 90 get their own strings,
                            // and any other value, such as 0 or 365, gets the forever label.
                            val labelRes = when (days) {
                                7 -> R.string.privacy_retention_7
                                30 -> R.string.privacy_retention_30
                                90 -> R.string.privacy_retention_90
                                else -> R.string.privacy_retention_forever
                            }
                            val label = stringResource(labelRes)
                            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                            // An option shows as selected when the stored retention equals its day
                            // count.
                            val selected = (settingsState.value as UserSettings).dataRetentionDays == days
                            // Each option's callback is recreated only when the vm instance or its
                            // day count changes. The loop runs in a fixed order, so each option
                            // keeps its own slot.
                            val skip = composer.changedInstance(vm) or composer.changed(days)
                            var onSelect = composer.rememberedValue()
                            if (skip || onSelect == Composer.Empty) {
                                onSelect = ModalActionDispatcher(vm, days, 2.toByte())
                                composer.updateRememberedValue(onSelect)
                            }
                            SettingsRows.radioRow(
                                label, null, selected,
                                onSelect as () -> Unit,
                                null
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    AmaliaScaffold.sectionTitle(
                        stringResource(R.string.privacy_memory),
                        null as Modifier?
                    )
                    // Both glass groups run their content objects inline with the current composer
                    // and a changed value of 0, so the composer gets no change info from this
                    // call.
                    AmaliaScaffold.glassGroup(
                        null as Modifier?,
                        { SettingsToggleContent(vm, settingsState, 1.toByte()).invoke(currentComposer, 0) }
                    )
                    AmaliaScaffold.sectionTitle(
                        stringResource(R.string.privacy_permissions),
                        null as Modifier?
                    )
                    AmaliaScaffold.glassGroup(
                        null as Modifier?,
                        { ComposeSwitchLambda(onBack, showClearDataDialog, 15.toByte()).invoke(currentComposer, 0) }
                    )
                    // A 96dp spacer after the last group leaves empty room at the bottom of the
                    // scroll.
                    Spacer(
                        Modifier.height(Dp(96.0f))
                    )
                }
                } as (Composer, Int) -> Unit)(composer, 0)
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Passes the stored values, p1 as a Modifier, the composer and the flags to
        // TextFieldCursorKt.b, and returns its result.
        4.toByte() -> TextFieldCursorKt.b(
            first as Brush, state as LegacyTextFieldState, second as TextFieldValue,
            third as OffsetMapping, p1 as Modifier, p2 as Composer, p3 as Int
        )
        else -> {
            // Wave settings body: the settings content wrapped in a Box padded by the scaffold
            // padding p1.
            val settings = first as WaveSettings
            val vm = second as SettingsViewModel
            val testSpikeProgress = third as MutableFloatState
            val settingsState = state as State<*>
            val composer = p2 as Composer
            val changed = p3 as Int
            // This is the same 0x11 check as kind 1. p1 is cast only inside the body and never
            // enters the flags.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) traceEventStart(1212316176, changed, -1, "com.my.amali.ui.settings.WaveSettingsScreen.<anonymous> (WaveSettingsScreen.kt:111)")
                (@Composable { Box(Modifier.padding(p1 as PaddingValues)) { WaveSettingsBody(settings, vm, testSpikeProgress, settingsState) } } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
