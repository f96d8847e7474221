/*
 * Routes one three-argument function object to one of fifteen bodies chosen by kind, casting
 * target and the three arguments to the types that body needs. Kind 0 launches a settings save in
 * the view model's scope. Kinds 2, 5 and 9 emit Compose content: a tool summary column, a
 * message's action chips, and a notification rationale with a settings button. The remaining kinds
 * forward to library helpers. The private helpers at the end wrap composable calls so they can run
 * with an explicit Composer and changed flags.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.icons.Icons
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.my.amali.R
import com.my.amali.data.model.ChatMessage

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import unnamed.NodeUpdater as Updater
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Several merged three-argument lambda bodies; [kind] selects which one runs on [target].
 */
class LambdaDispatcher2(
    @JvmField val target: Any?,
    @JvmField val kind: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts are unchecked, so a kind paired with arguments of other types fails with
     * ClassCastException inside its branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        val target = this.target
        return when (kind.toInt()) {
            0 -> {
                val viewModel = target as SettingsViewModel
                val first = p1 as String
                val second = p2 as String
                val third = p3 as String
                // Starts the save without waiting and returns Unit at once. Mask 3 marks the first
                // two optional parameters, context and start, as defaulted.
                BuildersKt.`launch$default`(
                    ViewModelScopes.viewModelScope(viewModel), null, null,
                    SettingsSaveLambda(viewModel, first, second, third, null), 3, null
                )
                unit
            }

            // Forwards the scroll behavior and the measure arguments unchanged and returns
            // whatever the helper returns.
            1 -> AppBarKt.b(
                target as BottomAppBarScrollBehavior,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints
            )

            // Draws a full-width column of at most 116 dp that scrolls vertically, with one row
            // per entry; the AnimatedVisibilityScope argument is only cast.
            2 -> {
                val entries = target as List<*>
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        608962494, changed, -1,
                        "com.my.amali.ui.assistant.ToolSummary.<anonymous>.<anonymous>.<anonymous> (AssistantScreen.kt:1060)"
                    )
                }
                // The modifier chain runs in this order: fillMaxWidth, then heightIn with only a
                // maximum (mask 1 defaults the minimum), then verticalScroll with a remembered
                // state starting at 0. A list taller than 116 dp therefore scrolls inside the cap
                // instead of growing.
                val modifier = ScrollKt.`verticalScroll$default`(
                    SizeKt.`heightIn_VpY3zN4$default`(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        0.0f, Dp.constructor_impl(116.0f), 1, null
                    ),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null
                )
                val policy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0
                )
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                val companion = ComposeUiNode.Companion
                val constructor = companion.getConstructor()
                // Stops before any node is created if the composer has no applier.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // During first composition a new layout node is created; on recomposition the
                // existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and materialized modifier are
                // set on the node here, between creating or reusing it and endNode.
                val nodeComposer = Updater.constructor_impl(composer)
                NodeSetup.applyPolicyAndLocals(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
                Updater.set_impl_2(
                    nodeComposer, materialized,
                    NodeKeyHash.applyAndGetModifierSetter(companion, nodeComposer, hashCode, nodeComposer)
                )
                val instance = ColumnScopeInstance.INSTANCE
                // The row loop runs inside its own replace group, which is closed before the
                // column node ends.
                composer.startReplaceGroup(1521953404)
                // ToolActivity is Any?, so the cast accepts any element type. An empty list yields
                // an empty column.
                for (entry in entries as Iterable<ToolActivity>) {
                    AssistantWidgets.ToolActivityRow(entry, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                unit
            }

            3 -> BasicTextFieldKt.i(
                target as TextLayoutState,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints
            )

            // Kinds 4, 8 and 11 hand a library lambda's declaring class and name to libraryLambda,
            // together with the cast target and arguments.
            4 -> libraryLambda(BufferedChannel::class.java, "onUndeliveredElementReceiveCancellationConstructor\$lambda\$57\$lambda\$56", target as BufferedChannel<*>, p1 as SelectInstance<*>, p2, p3)

            5 -> {
                val message = target as ChatMessage
                p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs unless the masked flags say otherwise. For changed = 16, changed
                // and 0x11 is 16, so the first argument is false and the composer may skip. For
                // changed = 17 or 1 it is true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1799689663, changed, -1,
                            "com.my.amali.ui.history.MessageBubble.<anonymous>.<anonymous>.<anonymous> (ConversationDetailScreen.kt:526)"
                        )
                    }
                    // Adds one chip per action string, in list order, with the default modifier. A
                    // message with no actions shows no chips.
                    val iterator: Iterator<String> = message.getActions().iterator()
                    while (iterator.hasNext()) {
                        ActionChips.ActionChip(iterator.next(), null, composer, 0)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When nothing needs to run, the group's earlier output is kept as it is.
                    composer.skipToGroupEnd()
                }
                unit
            }

            // Kinds 6 and 12 pass two Int values and a Boolean to the named applySemantics lambda
            // of their node type.
            6 -> libraryLambda(CoreTextFieldSemanticsModifierNode::class.java, "applySemantics\$lambda\$5",
                target as CoreTextFieldSemanticsModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean
            )

            // The target is itself a three-argument function; it is passed through with the
            // untyped first argument.
            7 -> MovableContentKt.h(
                target as Function3<Any?, Any?, Any?, Any?>,
                p1,
                p2 as Composer,
                p3 as Int
            )

            8 -> libraryLambda(MutexImpl::class.java, "onSelectCancellationUnlockConstructor\$lambda\$1", target as MutexImpl, p1 as SelectInstance<*>, p2, p3)

            9 -> {
                val actions = target as DeviceStatusMonitor
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -133311214, changed, -1,
                            "com.my.amali.ui.settings.NotificationSettings.<anonymous>.<anonymous>.<anonymous> (NotificationSettings.kt:97)"
                        )
                    }
                    // The rationale text uses the bodyMedium style and the onSurfaceVariant color
                    // from the current theme.
                    val rationale = StringResources_androidKt.stringResource(
                        R.string.permission_notifications_rationale,
                        composer, 0
                    )
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val bodyMedium = theme.getTypography(composer, stable).getBodyMedium()
                    TextKt.Text_Nvy7gAk(
                        rationale, null, theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(),
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium,
                        composer, 0, 0, 131066
                    )
                    val companion = Modifier.Companion
                    // A spacer of Dimens.spacing height separates the rationale from the button.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dimens.spacing), composer, 6)
                    val openSettingsLabel = StringResources_androidKt.stringResource(
                        R.string.permission_open_settings,
                        composer, 0
                    )
                    val openInNew = OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Rounded.INSTANCE)
                    val modifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
                    // The click lambda is remembered. It is rebuilt only when the monitor instance
                    // changes or nothing is stored yet, so recompositions hand the button the same
                    // lambda.
                    val changedInstance = composer.changedInstance(actions)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Companion.getEmpty()) {
                        remembered = ClickLambda(actions, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    ButtonComponents.IconTextButton(
                        remembered as () -> Unit, openInNew, openSettingsLabel, modifier, false,
                        composer, 384, 8
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }

            // Kinds 10 and 13 pass the selection manager, a modifier and composer arguments
            // through unchanged.
            10 -> SelectionManager_androidKt.d(
                target as SelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )

            11 -> libraryLambda(SemaphoreAndMutexImpl::class.java, "onCancellationRelease\$lambda\$2",
                target as SemaphoreAndMutexImpl,
                p1 as Throwable,
                p2 as Unit,
                p3 as CoroutineContext
            )

            12 -> libraryLambda(TextFieldDecoratorModifierNode::class.java, "applySemantics\$lambda\$5",
                target as TextFieldDecoratorModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean
            )

            13 -> TextFieldSelectionManager_androidKt.c(
                target as TextFieldSelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )

            else -> TextFieldSizeKt.b(
                target as TextStyle,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
        }
    }
}


/** The custom endpoint's three settings stored in the settings' preferences (kind 0's save). */
private fun SettingsSaveLambda(viewModel: SettingsViewModel, first: String, second: String, third: String, @Suppress("UNUSED_PARAMETER") completion: Any?): suspend CoroutineScope.() -> Unit =
    { AndroidUtils.editPreferences(viewModel.repository.dataStore, PreferenceUpdateLambda(first, second, third, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }

/** A tool activity of the assistant's summary: one of its actions, as the reply card lists them. */
private typealias ToolActivity = Any?

/** The assistant's widgets in compiled form: the summary's row of one tool activity. */
private object AssistantWidgets {
    // Shows a bullet followed by the activity's label from ActionLabels, in bodySmall text with
    // the onSurfaceVariant color and 2 dp vertical padding. The composable lambda is cast to a
    // (Composer, Int) function and called with the given composer and flags.
    fun ToolActivityRow(activity: ToolActivity, composer: Composer, changed: Int) = (@Composable {
        Text(
            "• " + ActionLabels.actionLabel(activity),
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(vertical = 2.dp),
        )
    } as (Composer, Int) -> Unit)(composer, changed)
}

/** The conversation detail's action chip in compiled form. */
private object ActionChips {
    /**
     * A null modifier falls back to the plain Modifier.
     */
    fun ActionChip(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable { ActionChip(text, modifier ?: Modifier) } as (Composer, Int) -> Unit)(composer, changed)
}

private fun ChatMessage.getActions() = actions

/** The notification page's open-settings click (the monitor's notification settings, as StatusComponents opens them). */
private fun ClickLambda(actions: DeviceStatusMonitor, @Suppress("UNUSED_PARAMETER") kind: Int): () -> Unit = { LocationToggleCallback(actions, 2).invoke() }

/** The app's icon-and-text button in compiled form (the settings pages' ActionButton). */
private object ButtonComponents {
    /**
     * A null modifier becomes the plain Modifier. The label, click, icon and isPrimary are handed
     * to ActionButton in its own parameter order.
     */
    fun IconTextButton(onClick: () -> Unit, icon: ImageVector, text: String, modifier: Modifier?, isPrimary: Boolean, composer: Composer, changed: Int, default: Int) =
        (@Composable { ActionButton(text, onClick, modifier ?: Modifier, icon, isPrimary) } as (Composer, Int) -> Unit)(composer, changed)
}
