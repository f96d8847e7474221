/*
 * Acts as a single two-argument function object whose per-instance Byte tag fixes which behaviour
 * runs, with the three constructor values supplying every input except the two call arguments.
 * Each branch casts the captured values and both arguments to the types it needs, so an instance
 * built with mismatched values throws ClassCastException when called. Tags 1, 6 and 7 treat the
 * arguments as a Composer and a changed bitmask, and either compose a settings layout between
 * trace events or skip it. Tag 5 launches a coroutine, and the rest forward everything to
 * libraryLambda with a fixed class and function name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.PhoneAndroid
import androidx.compose.material.icons.rounded.Security
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import com.my.amali.R
import com.my.amali.domain.entity.UserApiSettings
import com.my.amali.domain.entity.UserSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several two-argument bodies sharing one class; the tag selects which one runs.
class ComposeContentLambda(val `$first`: Any?, val `$second`: Any?, val `$third`: Any?, val `$tag`: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The Byte is widened to Int before matching, so only 0 to 7 have their own branch; any
        // other value, such as 8 or -1, reaches the else branch, which forwards two Ref.LongRef
        // holders, a TextFieldSelectionState, a PointerInputChange and an Offset.
        when (this.`$tag`.toInt()) {
            // Tag 0 forwards a Modifier, a MutableState and a two-argument function, followed by
            // the Composer and the Int change flags, to the named toolbar provider function.
            0 -> return libraryLambda("androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt", "ProvidePlatformTextContextMenuToolbar\$lambda\$5", this.`$first` as Modifier, this.`$second` as MutableState<*>, this.`$third` as (Any?, Any?) -> Any?, p1 as Composer, p2 as Int)
            1 -> {
                val settings = this.`$first` as UserApiSettings
                val viewModel = this.`$second` as SettingsViewModel
                // The State stays untyped until the call below casts it to State<UserSettings>;
                // that generic cast is unchecked, so a State holding another type is not rejected
                // here.
                val userSettings = this.`$third` as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is whether the low two bits of changed differ from 2, and the
                // second is the lowest bit; for example, changed = 6 gives 6 and 3 = 2, so false
                // is passed and skipping is left to the composer, while changed = 1 passes true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The numeric key and the source label only identify this block in a
                    // composition trace; nothing is recorded unless a trace is running.
                    if (isTraceInProgress()) {
                        traceEventStart(-1828067235, changed, -1,
                            "com.my.amali.ui.settings.ApiKeysSettings.<anonymous>.<anonymous>.<anonymous> (ApiKeysSettings.kt:207)")
                    }
                    (@Composable { Column(Modifier.padding(Dimens.paddingMedium)) { VoiceSettingsCard(settings, viewModel, userSettings as State<UserSettings>) } } as (Composer, Int) -> Unit)(composer, 0)
                    // Closes the event opened above once the padded column holding
                    // VoiceSettingsCard has been composed, so the trace spans the whole card.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When shouldExecute returns false, skipToGroupEnd keeps the content already
                    // composed for this group instead of composing it again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Tag 2 forwards a Modifier, ContextMenuColors and a one-argument function, along with
            // the Composer and flags, to the context menu popup function.
            2 -> return libraryLambda("androidx.compose.foundation.contextmenu.ContextMenuUiKt", "ContextMenuPopup\$lambda\$1", this.`$first` as Modifier, this.`$second` as ContextMenuColors, this.`$third` as (Any?) -> Any?, p1 as Composer, p2 as Int)
            // Tags 3 and 4 make the same kind of call and differ only in a horizontal or vertical
            // arrangement and the column or row function name; here p1 and p2 must be a Density
            // and Constraints, not a Composer and an Int.
            3 -> return libraryLambda("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt", "rememberColumnSlots\$lambda\$0\$0",this.`$first` as PaddingValues, this.`$second` as StaggeredGridCells, this.`$third` as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
            4 -> return libraryLambda("androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt", "rememberRowSlots\$lambda\$0\$0",this.`$first` as PaddingValues, this.`$second` as StaggeredGridCells, this.`$third` as Arrangement.Vertical, p1 as Density, p2 as Constraints)
            5 -> {
                val scope = this.`$first` as CoroutineScope
                val transitionState = this.`$second` as SeekableTransitionState<*>
                val animatedScope = this.`$third` as NavBackStackEntry
                val progress = p1 as Float
                // launch returns immediately, so this branch hands back Unit before
                // SeekTransitionJob has run; the Float progress, the transition state and the
                // NavBackStackEntry are passed into the job.
                scope.launch(block = SeekTransitionJob(progress, transitionState, animatedScope, null))
                return Unit
            }
            6 -> {
                val onDevice = this.`$first` as () -> Any?
                val onApps = this.`$second` as () -> Any?
                val onNotifications = this.`$third` as () -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(93797434, changed, -1,
                            "com.my.amali.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:194)")
                    }
                    (@Composable {
                    // The device, apps and notification rows appear in that order, with a
                    // GlassDivider between each pair; every click lambda calls its captured
                    // function and discards the result.
                    SettingsRow(Icons.Rounded.PhoneAndroid,
                        stringResource(R.string.settings_device),
                        stringResource(R.string.settings_device_desc),
                        { onDevice() })
                    GlassDivider()
                    SettingsRow(Icons.Rounded.Apps,
                        stringResource(R.string.settings_apps),
                        stringResource(R.string.settings_apps_desc),
                        { onApps() })
                    GlassDivider()
                    SettingsRow(Icons.Rounded.Notifications,
                        stringResource(R.string.settings_notifications),
                        stringResource(R.string.settings_notifications_desc),
                        { onNotifications() })
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val onPermissions = this.`$first` as () -> Any?
                val onPrivacy = this.`$second` as () -> Any?
                val userSettings = this.`$third` as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1621801157, changed, -1,
                            "com.my.amali.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:219)")
                    }
                    (@Composable {
                    SettingsRow(Icons.Rounded.Security,
                        stringResource(R.string.privacy_permissions),
                        stringResource(R.string.permission_rationale_title),
                        { onPermissions() })
                    GlassDivider()
                    // Icon, title and description are resolved before the nested trace event
                    // opens, so that event covers only the retention label lookup.
                    val privacyIcon = Icons.Rounded.DarkMode
                    val privacyTitle = stringResource(R.string.settings_privacy)
                    val privacyDescription = stringResource(R.string.settings_privacy_desc)
                    // Reading userSettings.value during composition makes this block recompose
                    // when the State changes; the value must be a UserSettings or the cast throws.
                    val retentionDays = (userSettings.value as UserSettings).dataRetentionDays
                    if (isTraceInProgress()) {
                        traceEventStart(-1591073863, 0, -1,
                            "com.my.amali.ui.settings.retentionLabel (SettingsScreen.kt:281)")
                    }
                    // Any retention period other than 7, 30 or 90 days is shown as "forever"
                    val retentionLabel = stringResource(
                        when (retentionDays) {
                            // For example, dataRetentionDays = 30 selects privacy_retention_30,
                            // and stringResource turns the chosen id into text.
                            7 -> R.string.privacy_retention_7
                            30 -> R.string.privacy_retention_30
                            90 -> R.string.privacy_retention_90
                            else -> R.string.privacy_retention_forever
                        })
                    // Ends the nested label event before the row is drawn; the outer event for
                    // this block closes only after the whole group of rows.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Unlike the other rows, the privacy row passes two more arguments: null, then
                    // the retention label.
                    SettingsRow(privacyIcon, privacyTitle, privacyDescription, { onPrivacy() }, null, retentionLabel)
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> return libraryLambda(TextFieldSelectionState::class.java, "detectCursorHandleDragGestures\$lambda\$3",this.`$first` as Ref.LongRef, this.`$second` as TextFieldSelectionState, this.`$third` as Ref.LongRef, p1 as PointerInputChange, p2 as Offset)
        }
    }
}
