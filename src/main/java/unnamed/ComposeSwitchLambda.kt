/*
 * Implements a single two-argument function class whose kind byte picks one of twenty-one bodies.
 * Each body casts its two captured values and the call's two arguments to the types it expects.
 * Several bodies run composable content by casting a composable lambda to a (Composer, Int)
 * function and calling it with the incoming composer and change flags. Others measure layouts,
 * size grid slots, fill an array, encode saved state or delegate to libraryLambda. Kinds 12 and 13
 * chain: kind 12 collects the settings into state and builds a kind-13 instance around it, which
 * provides the visual style; ConstraintsBoxScope serves kind 5.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState

import com.my.amali.MainActivity
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

// One two-argument lambda class shared by several call sites; [kind] selects which body runs.
class ComposeSwitchLambda(
    val `$value1`: Any?,
    val `$value2`: Any?,
    val kind:    Byte
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every body with no result of its own returns this Unit, so callers receive Unit rather
        // than null.
        val unit = Unit
        // The byte is widened to Int before matching, so any value outside 0 to 19, negative bytes
        // included, falls through to the vector group body at the end.
        return when (kind.toInt()) {
            // AnchoredDraggableState.animateTo's frame: drags to the animated value and keeps it as prev.
            0 -> {
                (this@ComposeSwitchLambda.`$value1` as AnchoredDragScope).dragTo(p1 as Float, p2 as Float)
                (this@ComposeSwitchLambda.`$value2` as Ref.FloatRef).element = p1
                unit
            }
            // Content capture: a visible child that the old tree did not hold is reported as appeared.
            1 -> libraryLambda(AndroidContentCaptureManager::class.java, "sendContentCaptureAppearEvents\$lambda\$0",
                this@ComposeSwitchLambda.`$value1` as SemanticsNodeCopy,
                this@ComposeSwitchLambda.`$value2` as AndroidContentCaptureManager,
                p1 as Int,
                p2 as SemanticsNode
            )
            // Kind 2 composes one row per alias in $value1, and each row's close button calls
            // $value2 with that row's alias.
            2 -> {
                val aliases: Iterable<*> = this@ComposeSwitchLambda.`$value1` as List<*>
                val onRemove = this@ComposeSwitchLambda.`$value2` as (Any?) -> Any?
                (@Composable {
                    // An empty list composes no rows at all.
                    for (alias in aliases as Iterable<String>) {
                        // Each row is at least 44dp tall, so the 40dp button fits inside it, and
                        // it is inset by the shared horizontal padding.
                        Row(Modifier.fillMaxWidth().heightIn(min = 44.dp).padding(horizontal = Dimens.horizontalPadding),
                                verticalAlignment = Alignment.CenterVertically) {
                            // Wraps the alias in guillemets, so "work" is shown as «work». Weight 1
                            // lets the label take all width left over after the 40dp button; it
                            // stays on one line and is cut with an ellipsis instead of wrapping.
                            Text("\u00ab" + alias + "\u00bb", Modifier.weight(1.0f), color = MaterialTheme.colorScheme.onSurface,
                                    overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                            // The button is a clipped 40dp circle. Its click handler is remembered
                            // with onRemove and alias as keys, so it is rebuilt only when one of
                            // them changes. The alias also serves as the button's content
                            // description.
                            Box(Modifier.size(40.dp).clip(CircleShape)
                                    .clickable(onClick = remember(onRemove, alias) { { onRemove(alias); Unit } })
                                    .semantics { role = Role.Button; contentDescription = alias },
                                    contentAlignment = Alignment.Center) {
                                // The icon passes null as its description because the enclosing
                                // Box already carries one.
                                Icon(Icons.Rounded.Close, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        }
                    }
                } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                unit
            }
            // Kind 3 offers a clear action for the current query in $value1 and reports changes
            // through $value2.
            3 -> {
                val query = this@ComposeSwitchLambda.`$value1` as String
                val onValueChange = this@ComposeSwitchLambda.`$value2` as (Any?) -> Any?
                (@Composable {
                    // The clear action is shown only while the query holds at least one character,
                    // so an empty query hides it; it sends an empty query through the same callback.
                    AnimatedVisibility(query.length > 0) {
                        // The tap sends an empty string, so the action disappears once the caller
                        // recomposes this body with the emptied query.
                        Text(stringResource(R.string.apps_clear_search), Modifier.clickable { onValueChange("") },
                                color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelSmall)
                    }
                } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                unit
            }
            // TooltipPopup's content: the tooltip under a pane titled with its description, announced assertively.
            4 -> {
                val description = this@ComposeSwitchLambda.`$value1` as String
                val content = this@ComposeSwitchLambda.`$value2` as @Composable () -> Unit
                (@Composable {
                    // An assertive live region makes accessibility services announce the pane as
                    // soon as it changes, and paneTitle names the pane with the description.
                    Box(Modifier.semantics { liveRegion = LiveRegionMode.Assertive; paneTitle = description }) { content() }
                } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                unit
            }
            // BoxWithConstraints' measure block: the content composed with the constraints, measured by the box policy.
            5 -> {
                val measurePolicy = this@ComposeSwitchLambda.`$value1` as MeasurePolicy
                val content = this@ComposeSwitchLambda.`$value2` as @Composable BoxWithConstraintsScope.() -> Unit
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The subcompose measure scope is itself a Density, so the box scope converts the
                // pixel constraints to Dp with it.
                val boxScope = ConstraintsBoxScope(scope, constraints)
                // The content is always subcomposed under the same Unit slot id, so each measure
                // pass updates that one slot rather than adding another.
                val measurables = scope.subcompose(Unit, (@Composable { boxScope.content() } as @Composable () -> Unit))
                // The box policy measures the subcomposed children with the unchanged constraints,
                // and its MeasureResult becomes this body's return value.
                with(measurePolicy) { scope.measure(measurables, constraints) }
            }
            // CombinedContext.writeReplace: each element goes into the next slot of the array.
            6 -> {
                // The first argument is ignored and only the element in p2 is stored. The counter
                // persists across calls, so successive elements land in slots 0, 1, 2 and so on.
                // An array shorter than the number of elements makes the write throw.
                val index = this@ComposeSwitchLambda.`$value2` as Ref.IntRef
                (this@ComposeSwitchLambda.`$value1` as Array<CoroutineContext>)[index.element++] = p2 as CoroutineContext.Element
                unit
            }
            // The text context menu popup's content: the dropdown of the provider's current data.
            7 -> libraryLambda(Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt"),
                "OpenContextMenu\$lambda\$2",
                this@ComposeSwitchLambda.`$value1` as TextContextMenuDataProvider,
                this@ComposeSwitchLambda.`$value2` as TextContextMenuSession,
                p1 as Composer,
                p2 as Int
            )
            // deactivateCurrentGroup: node callbacks deactivate; remembered observers and scopes leave the slot table.
            8 -> {
                // Here p1 is a slot index and p2 the value held in that slot.
                val rememberManager = this@ComposeSwitchLambda.`$value1` as RememberManager
                val writer = this@ComposeSwitchLambda.`$value2` as SlotWriter
                // The reusable holder is tested before the general RememberObserverHolder case, so
                // it matches first and stays in its slot untouched. Any value that matches none of
                // the four cases is also left alone.
                when (p2) {
                    is ComposeNodeLifecycleCallback -> rememberManager.deactivating(p2)
                    is ReusableRememberObserverHolder -> {}
                    is RememberObserverHolder -> { writer.clear(p1 as Int); rememberManager.forgetting(p2) }
                    is RecomposeScopeImpl -> { writer.clear(p1 as Int); p2.release() }
                }
                unit
            }
            // LazyVerticalGrid's column widths and positions in the bounded width.
            9 -> {
                val columns = this@ComposeSwitchLambda.`$value1` as GridCells
                val arrangement = this@ComposeSwitchLambda.`$value2` as Arrangement.Horizontal
                val density = p1 as Density
                // Only the maximum width is used here, and the minimum width plays no part.
                val gridWidth = (p2 as Constraints).maxWidth
                // An unbounded width cannot be split into columns, so the body throws with this
                // message instead of computing sizes.
                require(gridWidth != Constraints.Infinity) { "LazyVerticalGrid's width should be bound by parent." }
                with(density) {
                    // The spacing is rounded to whole pixels before the cells are sized. For
                    // example, three fixed columns in 300px with no spacing give sizes 100, 100
                    // and 100, and a start arrangement then places them at 0, 100 and 200.
                    val sizes = with(columns) { calculateCrossAxisCellSizes(gridWidth, arrangement.spacing.roundToPx()) }.toIntArray()
                    val positions = IntArray(sizes.size)
                    // The positions are always computed in left-to-right order here, whatever the
                    // surrounding layout direction is.
                    with(arrangement) { arrange(gridWidth, sizes, LayoutDirection.Ltr, positions) }
                    LazyGridSlots(sizes, positions)
                }
            }
            // LazyHorizontalGrid's row heights and positions in the bounded height.
            10 -> {
                val rows = this@ComposeSwitchLambda.`$value1` as GridCells
                val arrangement = this@ComposeSwitchLambda.`$value2` as Arrangement.Vertical
                val density = p1 as Density
                // As in kind 9, only the bounded maximum counts, this time along the vertical
                // axis.
                val gridHeight = (p2 as Constraints).maxHeight
                require(gridHeight != Constraints.Infinity) { "LazyHorizontalGrid's height should be bound by parent." }
                with(density) {
                    val sizes = with(rows) { calculateCrossAxisCellSizes(gridHeight, arrangement.spacing.roundToPx()) }.toIntArray()
                    val positions = IntArray(sizes.size)
                    // Vertical arrangements take no layout direction, so this call passes one
                    // argument fewer than the horizontal case.
                    with(arrangement) { arrange(gridHeight, sizes, positions) }
                    LazyGridSlots(sizes, positions)
                }
            }
            // LazyLayout's measure block: the policy measures in a scope that composes items on demand.
            11 -> {
                // A new wrapper is created on each measure call from the factory in $value1 and
                // the incoming subcompose scope.
                val scope = LazyLayoutMeasureScopeImpl(this@ComposeSwitchLambda.`$value1` as LazyLayoutItemContentFactory, p1 as SubcomposeMeasureScope)
                with(this@ComposeSwitchLambda.`$value2` as LazyLayoutMeasurePolicy) { scope.measure(p2 as Constraints) }
            }
            12 -> {
                // Kind 12 is the activity's root content. The holder supplies the settings flow,
                // and the activity supplies the last known settings.
                val holder = this@ComposeSwitchLambda.`$value1` as AppCacheHolder
                val activity = this@ComposeSwitchLambda.`$value2` as MainActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The two low flag bits decide skipping. When they equal 2, as with flags 2,
                // parameters are reported unchanged and the composer may skip via skipToGroupEnd.
                // Any other value, such as 0 or 1, makes the body run.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Trace events are emitted only while a composition trace is being recorded,
                    // and each start is matched by the end call below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-704292731, intValue, -1,
                                "com.my.amali.MainActivity.onCreate.<anonymous> (MainActivity.kt:247)")
                    }
                    // The body is an ordinary composable lambda, called with this composer.
                    (@Composable {
                    val settingsFlow: Flow<UserSettings> = holder.settings
                    // When the activity's state holds null, UserSettings.DEFAULT is used instead,
                    // and it becomes the initial value until the flow emits.
                    val value = activity.settingsState.value as UserSettings?
                    val settings: UserSettings = value ?: UserSettings.DEFAULT
                    val lifecycleOwner = LocalLifecycleOwner.current
                    val minActiveState = Lifecycle.State.STARTED
                    val context: EmptyCoroutineContext = EmptyCoroutineContext
                    // Collection runs only while the lifecycle is at least STARTED. Below that,
                    // the returned state keeps the last value it received.
                    val state: State<*> = settingsFlow.collectAsStateWithLifecycle(settings, lifecycleOwner.lifecycle, minActiveState, context)
                    // The theme reads dark mode, visual theme and the bio-time flag from the
                    // collected state. Its content is a remembered kind-13 instance that captures
                    // the same State object rather than a copy of its value.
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
                    // When skipped, the theme composed on an earlier pass stays in place
                    // unchanged.
                    composer.skipToGroupEnd()
                }
                unit
            }
            13 -> {
                // Kind 13 turns the collected settings into a VisualStyle and wraps the activity's
                // content with it.
                val state = this@ComposeSwitchLambda.`$value1` as State<*>
                val activity = this@ComposeSwitchLambda.`$value2` as MainActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The same two-bit skip rule as kind 12 applies here.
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
                    // Glass intensity is remapped as value times 0.65 plus 0.35. For example, 0.5
                    // becomes 0.675, 0 becomes 0.35 and 1 becomes 1.0.
                    val glass = (state.value as UserSettings).glassIntensity * 0.65f + 0.35f
                    val motif: Motif = (state.value as UserSettings).motif
                    val motifDensity = (state.value as UserSettings).motifDensity * 0.65f + 0.35f
                    // Strength scales the remapped density by a glass factor. With glassIntensity
                    // 0.5 and motifDensity 0.5, density becomes 0.675 and strength becomes (0.2 +
                    // 0.6) times 0.675, which is 0.54.
                    val motifStrength = ((state.value as UserSettings).glassIntensity * 0.4f + 0.6f) * motifDensity
                    // A new VisualStyle is built on every run of this body and provided through
                    // LocalVisualStyle, so the kind-15 ActivityContentLambda content reads it from
                    // the composition.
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
            // The coordinator's layer draw block: its draw modifiers, drawn while the node is placed.
            14 -> libraryLambda(NodeCoordinator::class.java, "_get_drawBlock_\$lambda\$1",
                this@ComposeSwitchLambda.`$value1` as NodeCoordinator,
                this@ComposeSwitchLambda.`$value2` as () -> Unit,
                p1 as Canvas,
                p2 as GraphicsLayer?
            )
            15 -> {
                // Kind 15 composes a privacy section with two rows: one calls $value1 for
                // permissions, and the other opens the clear-history dialog through $value2.
                val onPermissionsClick = this@ComposeSwitchLambda.`$value1` as () -> Any?
                val clearDialogState = this@ComposeSwitchLambda.`$value2` as MutableState<Boolean>
                (@Composable {
                    // The permissions handler wraps the callback in a fresh lambda on each
                    // composition and discards whatever the callback returns.
                    SettingsRows.SettingsRow(Icons.Rounded.Security, stringResource(R.string.privacy_permissions),
                            stringResource(R.string.permission_rationale_title), { onPermissionsClick(); Unit })
                    GlassDivider()
                    // The clear-history handler has no keys. It is created on first composition
                    // only and opens the confirmation through clearDialogState.
                    SettingsRows.SettingsRow(Icons.Rounded.DeleteSweep, stringResource(R.string.privacy_clear_history),
                            stringResource(R.string.privacy_clear_history_confirm_desc), remember { { clearDialogState.value = true } })
                } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                unit
            }
            // SelectionContainer's content: the children and, while a selection shows, its two handles.
            16 -> libraryLambda(Class.forName("androidx.compose.foundation.text.selection.SelectionContainerKt"),
                "SelectionContainer\$lambda\$8\$0\$0",
                this@ComposeSwitchLambda.`$value1` as (Any?, Any?) -> Any?,
                this@ComposeSwitchLambda.`$value2` as SelectionManager,
                p1 as Composer,
                p2 as Int
            )
            // serializableSaver's save: the value encoded into a Bundle by its serializer.
            17 -> encodeToSavedState(this@ComposeSwitchLambda.`$value1` as KSerializer<Any?>, p2, this@ComposeSwitchLambda.`$value2` as SavedStateConfiguration)
            // The manager and coroutine scope are fixed when the instance is built, while the
            // builder scope and the Context arrive with each call.
            18 -> {
                val manager = this@ComposeSwitchLambda.`$value1` as TextFieldSelectionManager
                val scope = this@ComposeSwitchLambda.`$value2` as CoroutineScope
                val builderScope = p1 as TextContextMenuBuilderScope
                // The text field's menu items (cut, copy, paste, select all, autofill). The lambda
                // receives the builder scope first and the Context second.
                libraryLambda(Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt"),
                    "addBasicTextFieldTextContextMenuComponents\$lambda\$0", manager, scope, builderScope, p2 as Context)
            }
            19 -> {
                // As in kind 18, only the builder scope and the Context change per call; the
                // selection state and scope are captured.
                val state = this@ComposeSwitchLambda.`$value1` as TextFieldSelectionState
                val scope = this@ComposeSwitchLambda.`$value2` as CoroutineScope
                val builderScope = p1 as TextContextMenuBuilderScope
                // Same menu as kind 18, here for TextFieldSelectionState.
                libraryLambda(Class.forName("androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt"),
                    "addBasicTextFieldTextContextMenuComponents\$lambda\$0", state, scope, builderScope, p2 as Context)
            }
            // RenderVectorGroup's group node: the nested group rendered with the same configs.
            else -> {
                // Any kind not matched above lands here, including bytes that are negative or
                // greater than 19.
                val group = this@ComposeSwitchLambda.`$value1` as VectorGroup
                // The same config map is passed down unchanged, so nested groups look up their
                // overrides by name in it.
                val configs = this@ComposeSwitchLambda.`$value2` as Map<String, VectorConfig>
                (@Composable { RenderVectorGroup(group, configs) } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                unit
            }
        }
    }
}

/** BoxWithConstraints' scope: the box scope with the incoming constraints and their Dp bounds. */
private class ConstraintsBoxScope(private val density: Density, override val constraints: Constraints) :
    BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    /**
     * Pixel bounds are converted with the measure scope's density. For example, a minWidth of
     * 300px at density 2 reads as 150dp.
     */
    override val minWidth get() = with(density) { constraints.minWidth.toDp() }
    /**
     * An unbounded maximum becomes Dp.Infinity rather than Constraints.Infinity converted into a
     * very large finite Dp value.
     */
    override val maxWidth get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else androidx.compose.ui.unit.Dp.Infinity }
    override val minHeight get() = with(density) { constraints.minHeight.toDp() }
    /**
     * Height follows the same rule as width: a bounded maximum is converted, and an unbounded one
     * becomes Dp.Infinity.
     */
    override val maxHeight get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else androidx.compose.ui.unit.Dp.Infinity }
}
