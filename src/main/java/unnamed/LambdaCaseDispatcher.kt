/*
 * Routes two untyped arguments to one of many bodies chosen by caseId, so one function type can
 * stand in for many different callbacks. Each branch casts p1 and p2 to the types it expects, and
 * a caller passing other types gets a ClassCastException. The branches fall into groups: state
 * calls that take a SaverScope, AndroidView node updates that go through the private helpers below
 * to libraryLambda, toString folds, and composable bodies that take a Composer and its changed
 * flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.my.amali.R
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Several two-argument lambdas merged into one class; [caseId] selects which body runs.
 */
class LambdaCaseDispatcher(val caseId: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The when is an expression, so the value of the chosen branch is what invoke returns: the
        // callee's result for delegating branches and Unit for the composable bodies. caseId is a
        // Byte, so each literal is converted with toByte to compare equal.
        return when (caseId) {
            // Cases 0 to 3 and 14 to 16 take a SaverScope plus a state object, the argument shape
            // of a Compose Saver's save function. Case 0 uses the material3 internal
            // AnchoredDraggableState, while cases 1 to 3 use the foundation gestures class of the
            // same name.
            0.toByte() -> AnchoredDraggableState.Companion.a(
                p1 as SaverScope,
                p2 as AnchoredDraggableState<*>,
            )
            1.toByte() -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.a(
                p1 as SaverScope,
                p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>,
            )
            2.toByte() -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.b(
                p1 as SaverScope,
                p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>,
            )
            3.toByte() -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.d(
                p1 as SaverScope,
                p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>,
            )
            4.toByte() -> {
                // Cases 4, 5, 6, 12 and 13 receive the node first and the block second, but their
                // helpers declare the block first; each helper swaps the order back, so for these
                // five cases libraryLambda gets the node before the block.
                val node = p1 as LayoutNode
                e(p2 as (Any?) -> Any?, node)
            }
            5.toByte() -> {
                val node = p1 as LayoutNode
                j(p2 as (Any?) -> Any?, node)
            }
            6.toByte() -> {
                val node = p1 as LayoutNode
                i(p2 as (Any?) -> Any?, node)
            }
            // Cases 7 to 11 pass a LayoutNode with a Modifier, Density, LifecycleOwner,
            // SavedStateRegistryOwner or LayoutDirection, in that order, to helpers whose method
            // names end in lambda$0 through lambda$4 respectively.
            7.toByte() -> l(p1 as LayoutNode, p2 as Modifier)
            8.toByte() -> h(p1 as LayoutNode, p2 as Density)
            9.toByte() -> n(p1 as LayoutNode, p2 as LifecycleOwner)
            10.toByte() -> m(p1 as LayoutNode, p2 as SavedStateRegistryOwner)
            11.toByte() -> k(p1 as LayoutNode, p2 as LayoutDirection)
            12.toByte() -> {
                val node = p1 as LayoutNode
                d(p2 as (Any?) -> Any?, node)
            }
            13.toByte() -> {
                val node = p1 as LayoutNode
                viewInteropA(p2 as (Any?) -> Any?, node)
            }
            14.toByte() -> BottomAppBarState.Companion.a(
                p1 as SaverScope,
                p2 as BottomAppBarState,
            )
            15.toByte() -> CarouselPagerState.g(
                p1 as SaverScope,
                p2 as CarouselPagerState,
            )
            16.toByte() -> CarouselState.c(
                p1 as SaverScope,
                p2 as CarouselState,
            )
            // Cases 17 and 18 name the library class by its Class object rather than a string, and
            // pass an accumulator with one element: a String with a CoroutineContext.Element, or a
            // StringBuilder with a Modifier.Element. The escaped dollar signs make each method
            // name contain literal $ characters.
            17.toByte() -> libraryLambda(CombinedContext::class.java, "toString\$lambda\$0",
                p1 as String,
                p2 as CoroutineContext.Element,
            )
            18.toByte() -> libraryLambda(CombinedModifier::class.java, "toString\$lambda\$0",
                p1 as StringBuilder,
                p2 as Modifier.Element,
            )
            19.toByte() -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide skipping: shouldExecute gets true unless
                // those bits equal exactly 2. For example changed 2 gives 2 and 3 = 2, so the
                // first argument is false and changed and 1 = 0, letting the composer skip;
                // changed 3 or 0 gives true and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Start and end are each guarded by isTraceInProgress, so no trace events are
                    // written when no trace is active; the key and label passed here name this
                    // body in a trace.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            522168729, changed, -1,
                            "com.my.amali.ui.components.ComposableSingletons\$AmaliaScaffoldKt.lambda\$522168729.<anonymous> (AmaliaScaffold.kt:76)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, skipToGroupEnd keeps what this group emitted last time
                    // instead of running the body again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20.toByte() -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -538902824, changed, -1,
                            "com.my.amali.ui.components.ComposableSingletons\$AmaliaScaffoldKt.lambda\$-538902824.<anonymous> (AmaliaScaffold.kt:126)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 21, 22, 25 and 26 hand the composer and changed flags unchanged to another
            // ComposableSingletons object, with no skip check or tracing in this class.
            21.toByte() -> `ComposableSingletons$AndroidDialog_androidKt`.a(p1 as Composer, p2 as Int)
            22.toByte() -> `ComposableSingletons$AndroidPopup_androidKt`.a(p1 as Composer, p2 as Int)
            23.toByte() -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            929194009, changed, -1,
                            "com.my.amali.ui.settings.ComposableSingletons\$AppPickerSettingsKt.lambda\$929194009.<anonymous> (AppPickerSettings.kt:339)",
                        )
                    }
                    (@Composable {
                    // stringResource resolves the hint each time this body runs, so the text
                    // follows the current configuration's locale.
                    val hint = stringResource(R.string.apps_search_hint)
                    val theme = MaterialTheme
                    val bodyMedium = theme.typography.bodyMedium
                    // copy(alpha = 0.7f) keeps the onSurfaceVariant hue at 70 percent opacity, so
                    // the hint is drawn fainter than the full-strength color.
                    Text(
                        text = hint,
                        color = theme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                        style = bodyMedium,
                    )
                    } as (Composer, Int) -> Unit)(composer, 0)
                    // The end event follows the content call, so the trace span covers the whole
                    // hint; that content was invoked with changed 0, passing it no skip
                    // information from this caller.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24.toByte() -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            455168026, changed, -1,
                            "com.my.amali.ui.settings.ComposableSingletons\$AppPickerSettingsKt.lambda\$455168026.<anonymous> (AppPickerSettings.kt:346)",
                        )
                    }
                    (@Composable {
                    val search = Icons.Rounded.Search
                    val tint = MaterialTheme.colorScheme.onSurfaceVariant
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services do not announce it; the 18.dp size fixes its bounds whatever the
                    // vector's own size.
                    Icon(
                        imageVector = search,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = tint,
                    )
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25.toByte() -> `ComposableSingletons$CompositionKt`.b(p1 as Composer, p2 as Int)
            26.toByte() -> `ComposableSingletons$CompositionKt`.a(p1 as Composer, p2 as Int)
            27.toByte() -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1279488479, changed, -1,
                            "com.my.amali.ui.onboarding.ComposableSingletons\$OnboardingScreenKt.lambda\$-1279488479.<anonymous> (OnboardingScreen.kt:287)",
                        )
                    }
                    (@Composable {
                    val mic = Icons.Rounded.Mic
                    // The mic icon is 14.dp with onSurfaceVariant at 85 percent opacity, smaller
                    // and slightly fainter than the search icon of case 24, which uses the
                    // unmodified color at 18.dp.
                    val tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f)
                    Icon(
                        imageVector = mic,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = tint,
                    )
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28.toByte() -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1572865436, changed, -1,
                            "com.my.amali.ui.onboarding.ComposableSingletons\$OnboardingScreenKt.lambda\$-1572865436.<anonymous> (OnboardingScreen.kt:285)",
                        )
                    }
                    (@Composable {
                    IconNote(
                        stringResource(R.string.onboarding_voice_privacy),
                        icon = OnboardingSingletons.noteIcon,
                    )
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any caseId not matched above, including 29 and every negative Byte, reaches this
                // branch, so an unknown id renders the onboarding content instead of failing,
                // provided p1 and p2 are a Composer and an Int.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            987928989, changed, -1,
                            "com.my.amali.ui.onboarding.ComposableSingletons\$OnboardingScreenKt.lambda\$987928989.<anonymous> (OnboardingScreen.kt:660)",
                        )
                    }
                    (@Composable {
                    OnboardingContent()
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}


// The AndroidView node updates that the merged cases call by their R8 names: the library's own lambdas.
private fun e(block: (Any?) -> Any?, node: LayoutNode) = libraryLambda(VIEW_INTEROP_LAMBDAS, "AndroidView\$lambda\$1\$0", node, block)
/**
 * Like e, these helpers take no action of their own: each forwards the node, then its second
 * argument, to libraryLambda with a fixed method name from the same class.
 */
private fun j(block: (Any?) -> Any?, node: LayoutNode) = libraryLambda(VIEW_INTEROP_LAMBDAS, "AndroidView\$lambda\$1\$1", node, block)
private fun i(block: (Any?) -> Any?, node: LayoutNode) = libraryLambda(VIEW_INTEROP_LAMBDAS, "AndroidView\$lambda\$1\$2", node, block)
private fun d(block: (Any?) -> Any?, node: LayoutNode) = libraryLambda(VIEW_INTEROP_LAMBDAS, "AndroidView\$lambda\$2\$0", node, block)
private fun viewInteropA(block: (Any?) -> Any?, node: LayoutNode) = libraryLambda(VIEW_INTEROP_LAMBDAS, "AndroidView\$lambda\$2\$1", node, block)
/**
 * The update helpers keep the node-first order their callers use, unlike the block helpers above,
 * which swap it.
 */
private fun l(node: LayoutNode, modifier: Modifier) = libraryLambda(VIEW_INTEROP_LAMBDAS, "updateViewHolderParams_6NefGtU\$lambda\$0", node, modifier)
private fun h(node: LayoutNode, density: Density) = libraryLambda(VIEW_INTEROP_LAMBDAS, "updateViewHolderParams_6NefGtU\$lambda\$1", node, density)
private fun n(node: LayoutNode, owner: LifecycleOwner) = libraryLambda(VIEW_INTEROP_LAMBDAS, "updateViewHolderParams_6NefGtU\$lambda\$2", node, owner)
private fun m(node: LayoutNode, owner: SavedStateRegistryOwner) = libraryLambda(VIEW_INTEROP_LAMBDAS, "updateViewHolderParams_6NefGtU\$lambda\$3", node, owner)
private fun k(node: LayoutNode, direction: LayoutDirection) = libraryLambda(VIEW_INTEROP_LAMBDAS, "updateViewHolderParams_6NefGtU\$lambda\$4", node, direction)

/**
 * All ten helpers above pass this name as their class argument, so changing it moves every one of
 * them at once.
 */
private const val VIEW_INTEROP_LAMBDAS = "androidx.compose.ui.viewinterop.AndroidView_androidKt"
