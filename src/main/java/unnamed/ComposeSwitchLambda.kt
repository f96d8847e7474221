package unnamed

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CloseKt
import androidx.compose.material.icons.rounded.DeleteSweepKt
import androidx.compose.material.icons.rounded.SecurityKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.my.amali.MainActivity
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// One two-argument lambda class shared by several call sites; [kind] selects which body runs.
class ComposeSwitchLambda(
    val `$value1`: Any?,
    val `$value2`: Any?,
    val kind:    Byte
) : mz {
    /**
     * Each branch casts the two captured values and both arguments to the types its call site
     * passes. A branch reached with values from a different site fails with ClassCastException, so
     * a kind must stay paired with the objects it was built with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = w61.a
        // Any kind outside 0..19 falls through to the vector painter branch rather than failing,
        // so a mistyped kind surfaces only as a cast error there.
        return when (kind.toInt()) {
            0 -> AnchoredDraggableKt.f(
                this@ComposeSwitchLambda.`$value1` as AnchoredDragScope,
                this@ComposeSwitchLambda.`$value2` as gr0,
                p1 as Float,
                p2 as Float
            )
            1 -> AndroidContentCaptureManager.b(
                this@ComposeSwitchLambda.`$value1` as SemanticsNodeCopy,
                this@ComposeSwitchLambda.`$value2` as AndroidContentCaptureManager,
                p1 as Int,
                p2 as SemanticsNode
            )
            2 -> {
                val aliases: Iterable<*> = this@ComposeSwitchLambda.`$value1` as List<*>
                val onRemove = this@ComposeSwitchLambda.`$value2` as kz
                val composer = p1 as Composer
                val intValue = p2 as Int
                // When the low two bits of the changed flags equal 2, the composer may skip this
                // body and jump to the group end. Otherwise the whole row list is emitted again.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-981607238, intValue, -1,
                                "com.my.amali.ui.settings.AliasDialog.<anonymous>.<anonymous> (AppPickerSettings.kt:828)")
                    }
                    // Emits one row per alias, and an empty list emits nothing. The cast is
                    // unchecked, so a non-String element fails only when the loop reaches it.
                    for (alias in aliases as Iterable<String>) {
                        val companion: Modifier.Companion = Modifier.Companion_2
                        // Each row is full width and at least 44dp tall, with the shared
                        // horizontal padding on both sides.
                        val modifier: Modifier = PaddingKt.`padding_VpY3zN4$default`(SizeKt.`heightIn_VpY3zN4$default`(SizeKt.`fillMaxWidth$default`(companion,
                                0.0f, 1, null), Dp.constructor_impl(44.0f), 0.0f, 2, null), Dimens.horizontalPadding, 0.0f, 2, null)
                        val alignment: Alignment.Companion = Alignment.Companion_2
                        val centerVertically: Alignment.Vertical = alignment.getCenterVertically()
                        val policy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                                centerVertically, composer, 48)
                        // The composite key hash and the locals are read before the node is
                        // created or reused, then written onto that node through the updater
                        // below.
                        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowModifier: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
                        val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion_2
                        val constructor: iz = uiNode.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater: Composer = Updater.constructor_impl(composer)
                        LayoutNodeSetup.applyPolicyAndLocals(uiNode, rowUpdater, policy, rowUpdater, currentCompositionLocalMap)
                        Updater.set_impl_2(rowUpdater, rowModifier, CompositeHashSetup.applyCompositeHash(uiNode, rowUpdater, hashCode, rowUpdater))
                        val rowScope: RowScopeInstance = RowScopeInstance.INSTANCE
                        // Wraps the alias in guillemets, so "work" is shown as «work».
                        val label = TextConcat.concat("\u00ab", alias, "\u00bb")
                        val theme: MaterialTheme = MaterialTheme.INSTANCE
                        val themeStable = MaterialTheme.`$stable`
                        val bodyMedium: TextStyle = theme.getTypography(composer, themeStable).getBodyMedium()
                        val onSurface = theme.getColorScheme(composer, themeStable).getOnSurface_0d7_KjU()
                        // Weight 1 lets the label take all width left over after the 40dp button.
                        // It stays on one line and is cut with an ellipsis instead of wrapping.
                        TextKt.Text_Nvy7gAk(label, RowScope.`weight$default`(rowScope, companion, 1.0f, false, 2, null),
                                onSurface, null, 0L, null, null, null, 0L, null, null, 0L,
                                TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, bodyMedium,
                                composer, 0, 24960, 110584)
                        // The remove button is a 40dp circle, and its 16dp icon is centred inside.
                        val iconButton: Modifier = ClipKt.clip(SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(40.0f)),
                                RoundedCornerShapeKt.getCircleShape())
                        // remember slots are matched by call order. This click handler and the
                        // semantics block below must keep their order, or recomposition reads the
                        // wrong stored value.
                        val invalid = composer.changed(onRemove) or composer.changed(alias)
                        var onClick = composer.rememberedValue()
                        // The handler is rebuilt only when onRemove or the alias changes.
                        // Otherwise the stored instance is reused, so the clickable modifier sees
                        // a stable callback.
                        if (invalid || onClick == Composer.Companion_2.getEmpty()) {
                            onClick = CallbackWithValueLambda(onRemove, alias, 1.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        val clickable: Modifier = ClickableKt.`clickable_oSLSa3U$default`(iconButton, false, null, null,
                                null, onClick as iz, 15, null)
                        val aliasChanged = composer.changed(alias)
                        var semanticsBlock = composer.rememberedValue()
                        // The semantics block depends only on the alias, so it is rebuilt just
                        // when the alias changes.
                        if (aliasChanged || semanticsBlock == Composer.Companion_2.getEmpty()) {
                            semanticsBlock = CapturedValueLambda(alias, 10.toByte())
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        val semantic: Modifier = SemanticsModifierKt.`semantics$default`(clickable, false, semanticsBlock as kz, 1,
                                null)
                        val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false)
                        val boxHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val boxLocals: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                        val boxModifier: Modifier = ComposedModifierKt.materializeModifier(composer, semantic)
                        val boxConstructor: iz = uiNode.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // Opens the box node for the remove button inside the row node that is
                        // still open.
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        val boxUpdater: Composer = Updater.constructor_impl(composer)
                        LayoutNodeSetup.applyPolicyAndLocals(uiNode, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                        Updater.set_impl_2(boxUpdater, boxModifier, CompositeHashSetup.applyCompositeHash(uiNode, boxUpdater, boxHash, boxUpdater))
                        val close: ImageVector = CloseKt.getClose(Icons.Rounded.INSTANCE)
                        val onSurfaceVariant = theme.getColorScheme(composer, themeStable)
                                .getOnSurfaceVariant_0d7_KjU()
                        IconKt.Icon_ww6aTOc_3(close, null,
                                SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(16.0f)),
                                onSurfaceVariant, composer, 432, 0)
                        // Nodes close innermost first: the first endNode closes the button box and
                        // the second closes the row. Swapping or dropping one unbalances the node
                        // tree for the next alias.
                        composer.endNode()
                        composer.endNode()
                    }
                    // Pairs with the traceEventStart above, and only runs while a trace is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            3 -> {
                val query = this@ComposeSwitchLambda.`$value1` as String
                val onValueChange = this@ComposeSwitchLambda.`$value2` as kz
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-18857957, intValue, -1,
                                "com.my.amali.ui.settings.AppSearchField.<anonymous> (AppPickerSettings.kt:354)")
                    }
                    // The child is shown only while the query holds at least one character, so an
                    // empty query hides it.
                    AnimatedVisibilityKt.AnimatedVisibility(query.length > 0, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1143044365, true, CallbackContentLambda(onValueChange, 0.toByte()),
                            composer, 54), composer, 196608, 30)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            4 -> BasicTooltipKt.h(
                this@ComposeSwitchLambda.`$value1` as String,
                this@ComposeSwitchLambda.`$value2` as mz,
                p1 as Composer,
                p2 as Int
            )
            5 -> BoxWithConstraintsKt.c(
                this@ComposeSwitchLambda.`$value1` as MeasurePolicy,
                this@ComposeSwitchLambda.`$value2` as nz,
                p1 as SubcomposeMeasureScope,
                p2 as Constraints
            )
            6 -> CombinedContext.b(
                this@ComposeSwitchLambda.`$value1` as Array<CoroutineContext>,
                this@ComposeSwitchLambda.`$value2` as hr0,
                p1 as w61,
                p2 as CoroutineContext.Element
            )
            7 -> DefaultTextContextMenuDropdownProvider_androidKt.f(
                this@ComposeSwitchLambda.`$value1` as TextContextMenuDataProvider,
                this@ComposeSwitchLambda.`$value2` as TextContextMenuSession,
                p1 as Composer,
                p2 as Int
            )
            8 -> GapComposerKt.b(
                this@ComposeSwitchLambda.`$value1` as RememberManager,
                this@ComposeSwitchLambda.`$value2` as SlotWriter,
                p1 as Int,
                p2
            )
            9 -> LazyGridDslKt.f(
                this@ComposeSwitchLambda.`$value1` as GridCells,
                this@ComposeSwitchLambda.`$value2` as Arrangement.Horizontal,
                p1 as Density,
                p2 as Constraints
            )
            10 -> LazyGridDslKt.e(
                this@ComposeSwitchLambda.`$value1` as GridCells,
                this@ComposeSwitchLambda.`$value2` as Arrangement.Vertical,
                p1 as Density,
                p2 as Constraints
            )
            11 -> LazyLayoutKt.f(
                this@ComposeSwitchLambda.`$value1` as LazyLayoutItemContentFactory,
                this@ComposeSwitchLambda.`$value2` as LazyLayoutMeasurePolicy,
                p1 as SubcomposeMeasureScope,
                p2 as Constraints
            )
            12 -> {
                val holder = this@ComposeSwitchLambda.`$value1` as AppCacheHolder
                val activity = this@ComposeSwitchLambda.`$value2` as MainActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-704292731, intValue, -1,
                                "com.my.amali.MainActivity.onCreate.<anonymous> (MainActivity.kt:247)")
                    }
                    // The body is an ordinary composable lambda, called with this composer.
                    (@Composable {
                    val settingsFlow: Flow<UserSettings> = holder.settings
                    // Starts from the activity's current settings, or from UserSettings.DEFAULT
                    // when none are loaded yet. This value is used until the flow emits.
                    val value = activity.settingsState.value as UserSettings?
                    val settings: UserSettings = value ?: UserSettings.DEFAULT
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Collection runs only while the lifecycle is at least STARTED. Below that,
                    // the state keeps its last value.
                    val minActiveState = Lifecycle.State.STARTED
                    val context: EmptyCoroutineContext = EmptyCoroutineContext
                    val state: State<*> = settingsFlow.collectAsStateWithLifecycle(settings, lifecycleOwner.lifecycle, minActiveState, context)
                    // The three settings are read from state.value here, so the theme recomposes
                    // whenever the collected settings change.
                    AppTheme((state.value as UserSettings).darkModePref,
                            (state.value as UserSettings).visualTheme,
                            (state.value as UserSettings).useBioTime,
                            rememberComposableLambda(-990202640, true,
                            ComposeSwitchLambda(state, activity, 13.toByte())) as @Composable () -> Unit)
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            13 -> {
                val state = this@ComposeSwitchLambda.`$value1` as State<*>
                val activity = this@ComposeSwitchLambda.`$value2` as MainActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-990202640, intValue, -1,
                                "com.my.amali.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:256)")
                    }
                    (@Composable {
                    val localStyle: ProvidableCompositionLocal<VisualStyle> = LocalStyles.LocalVisualStyle
                    val visualTheme: VisualTheme = (state.value as UserSettings).visualTheme
                    val darkModePref: DarkModePref = (state.value as UserSettings).darkModePref
                    val useBioTime = (state.value as UserSettings).useBioTime
                    // Maps glassIntensity from 0..1 onto 0.35..1.0, so the effect never drops to
                    // zero. For example, 0 gives 0.35, 0.5 gives 0.675 and 1 gives 1.0.
                    val glass = (state.value as UserSettings).glassIntensity * 0.65f + 0.35f
                    val motif: Motif = (state.value as UserSettings).motif
                    // Same 0.35..1.0 mapping as glass, here applied to motifDensity.
                    val motifDensity = (state.value as UserSettings).motifDensity * 0.65f + 0.35f
                    // Strength scales the mapped density by a glass factor in 0.6..1.0. With both
                    // settings at 0.5 this is 0.8 × 0.675 = 0.54. With both at 0 it is 0.6 × 0.35
                    // = 0.21, and with both at 1 it is 1.0.
                    val motifStrength = ((state.value as UserSettings).glassIntensity * 0.4f + 0.6f) * motifDensity
                    // Provides the derived VisualStyle to everything composed inside
                    // ActivityContentLambda. The values are recomputed from state.value on each
                    // recomposition.
                    CompositionLocalProvider(localStyle.provides(VisualStyle(visualTheme, darkModePref,
                            useBioTime, glass, motif, motifStrength)),
                            rememberComposableLambda(1599920176, true,
                            ActivityContentLambda(activity, 15.toByte())) as @Composable () -> Unit)
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            14 -> NodeCoordinator.i(
                this@ComposeSwitchLambda.`$value1` as NodeCoordinator,
                this@ComposeSwitchLambda.`$value2` as qj0,
                p1 as Canvas,
                p2 as GraphicsLayer
            )
            15 -> {
                val onPermissionsClick = this@ComposeSwitchLambda.`$value1` as iz
                val clearDialogState = this@ComposeSwitchLambda.`$value2` as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-268331820, intValue, -1,
                                "com.my.amali.ui.settings.PrivacySettings.<anonymous>.<anonymous>.<anonymous> (PrivacySettings.kt:106)")
                    }
                    val rounded: Icons.Rounded = Icons.Rounded.INSTANCE
                    // The first row opens permissions through the caller's callback. A section
                    // divider then separates it from the clear-history row.
                    SettingsRows.SettingsRow(0, 40, onPermissionsClick, composer, null, SecurityKt.getSecurity(rounded),
                            StringResources_androidKt.stringResource(R.string.privacy_permissions, composer, 0),
                            StringResources_androidKt.stringResource(R.string.permission_rationale_title, composer,
                            0), null)
                    Dividers.SectionDivider(null, composer, 0)
                    val deleteSweep: ImageVector = DeleteSweepKt.getDeleteSweep(rounded)
                    val title = StringResources_androidKt.stringResource(R.string.privacy_clear_history, composer, 0)
                    val description = StringResources_androidKt.stringResource(R.string.privacy_clear_history_confirm_desc,
                            composer, 0)
                    // The clear-history handler has no keys. It is created on first composition
                    // only and the same instance is reused afterwards.
                    var onClearHistory = composer.rememberedValue()
                    if (onClearHistory == Composer.Companion_2.getEmpty()) {
                        onClearHistory = StateActionLambda(clearDialogState, 23.toByte())
                        composer.updateRememberedValue(onClearHistory)
                    }
                    // Tapping this row goes through the remembered handler bound to
                    // clearDialogState.
                    SettingsRows.SettingsRow(384, 40, onClearHistory as iz, composer, null, deleteSweep, title, description, null)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            16 -> SelectionContainerKt.g(
                this@ComposeSwitchLambda.`$value1` as mz,
                this@ComposeSwitchLambda.`$value2` as SelectionManager,
                p1 as Composer,
                p2 as Int
            )
            17 -> SerializableSaverKt.b(
                this@ComposeSwitchLambda.`$value1` as b70,
                this@ComposeSwitchLambda.`$value2` as xs0,
                p1 as SaverScope,
                p2
            )
            18 -> {
                val manager = this@ComposeSwitchLambda.`$value1` as TextFieldSelectionManager
                val scope = this@ComposeSwitchLambda.`$value2` as CoroutineScope
                val builderScope = p1 as TextContextMenuBuilderScope
                // The lambda receives the builder scope first and the Context second. The call
                // passes them in a different order, so the two casts must keep their positions.
                TextFieldSelectionManager_androidKt.l(manager, scope, p2 as Context, builderScope)
            }
            19 -> {
                val state = this@ComposeSwitchLambda.`$value1` as TextFieldSelectionState
                val scope = this@ComposeSwitchLambda.`$value2` as CoroutineScope
                val builderScope = p1 as TextContextMenuBuilderScope
                // Same argument reordering as kind 18, here for TextFieldSelectionState.
                TextFieldSelectionState_androidKt.b(state, scope, p2 as Context, builderScope)
            }
            else -> VectorPainterKt.b(
                this@ComposeSwitchLambda.`$value1` as VectorGroup,
                this@ComposeSwitchLambda.`$value2` as Map<Any?, Any?>,
                p1 as Composer,
                p2 as Int
            )
        }
    }
}
