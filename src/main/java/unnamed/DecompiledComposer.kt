@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

/*
 * The decompiled composables (ComposeSlotLambda, PagerPageContentLambda) emit their layout nodes through the Composer
 * as compiled code does, and call the Compose API by its Java names: the accessors, the file classes and the
 * value-class forms. These declarations give them those names over the public API.
 */

fun Composer.getApplier(): Applier<*> = applier

fun Composer.getInserting(): Boolean = inserting

fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.Companion.getEmpty(): Any = Empty

internal fun ComposeUiNode.Companion.getConstructor() = Constructor

fun Alignment.Companion.getTop() = Top

fun Alignment.Companion.getCenter() = Center

fun Alignment.Companion.getStart() = Start

fun Arrangement.getTop() = Top

internal val ColumnScopeInstance.INSTANCE: ColumnScopeInstance get() = this

/** A Dp in its compiled (unboxed) form. */
fun Dp.Companion.constructor_impl(value: Float): Float = value

val MaterialTheme.INSTANCE: MaterialTheme get() = this

/** The stability flags that compiled code passes for MaterialTheme (stable). */
val MaterialTheme.`$stable`: Int get() = 0

fun MaterialTheme.getTypography(composer: Composer, changed: Int) = LibraryLambdas.callOn(this, "getTypography", composer, changed) as Typography

fun MaterialTheme.getColorScheme(composer: Composer, changed: Int) = LibraryLambdas.callOn(this, "getColorScheme", composer, changed) as ColorScheme

fun Typography.getBodyMedium() = bodyMedium

/** The colour in its compiled (packed) form. */
fun ColorScheme.getOnSurfaceVariant_0d7_KjU(): Long = onSurfaceVariant.value.toLong()

val Icons.AutoMirrored.Rounded.INSTANCE: Icons.AutoMirrored.Rounded get() = this

val Arrangement.INSTANCE: Arrangement get() = this

fun Arrangement.`spacedBy-0680j_4`(space: Dp) = spacedBy(space)

fun PagerState.getCurrentPage() = currentPage

fun PagerState.getCurrentPageOffsetFraction() = currentPageOffsetFraction

object ComposablesKt {
    fun getCurrentCompositeKeyHashCode(composer: Composer, changed: Int): Long = composer.compositeKeyHashCode

    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}

object ComposedModifierKt {
    fun materializeModifier(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
}

object SizeKt {
    /** fillMaxWidth with its default fraction where bit 0 of [mask] says so. */
    fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    /** heightIn with its unspecified bounds where bits 0 and 1 of [mask] say so; the bounds come unboxed. */
    fun `heightIn_VpY3zN4$default`(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?) =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    fun height_3ABfNKs(modifier: Modifier, height: Dp) = modifier.height(height)
}

object SpacerKt {
    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) =
        libraryLambda("androidx.compose.foundation.layout.SpacerKt", "Spacer", modifier, composer, changed)
}

object ScrollKt {
    /** verticalScroll with its defaults where bits 1 to 3 of [mask] say so (enabled, no fling override, not reversed). */
    fun `verticalScroll$default`(modifier: Modifier, state: ScrollState, enabled: Boolean, fling: FlingBehavior?, reverse: Boolean, mask: Int, marker: Any?) =
        modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled, if (mask and 4 != 0) null else fling, if (mask and 8 != 0) false else reverse)

    fun rememberScrollState(initial: Int, composer: Composer, changed: Int, default: Int) =
        libraryLambda("androidx.compose.foundation.ScrollKt", "rememberScrollState", initial, composer, changed, default) as ScrollState
}

object ColumnKt {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        libraryLambda("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", arrangement, alignment, composer, changed) as MeasurePolicy
}

object TextKt {
    /** material3's Text in its compiled form: the text, its 17 style parameters, the composer and the changed and default masks. */
    fun Text_Nvy7gAk(vararg arguments: Any?) = libraryLambda("androidx.compose.material3.TextKt", "Text-Nvy7gAk", *arguments)
}

object OpenInNewKt {
    fun getOpenInNew(icons: Icons.AutoMirrored.Rounded) = icons.OpenInNew
}

object BuildersKt {
    /** launch with its default context and start where bits 0 and 1 of [mask] say so. */
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?) =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!, block)
}

object PaddingKt {
    fun `padding-VpY3zN4`(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)
}

object RowKt {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        libraryLambda("androidx.compose.foundation.layout.RowKt", "rowMeasurePolicy", arrangement, alignment, composer, changed) as MeasurePolicy
}

object BoxKt {
    fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object GraphicsLayerModifierKt {
    fun graphicsLayer(modifier: Modifier, block: GraphicsLayerScope.() -> Unit) = modifier.graphicsLayer(block)
}

object StringResources_androidKt {
    fun stringResource(id: Int, composer: Composer, changed: Int) =
        libraryLambda("androidx.compose.ui.res.StringResources_androidKt", "stringResource", id, composer, changed) as String
}

/** A layout node's Updater in its compiled form: the composer it writes through, and its set. */
object NodeUpdater {
    fun `constructor-impl`(composer: Composer) = composer

    fun <V> `set-impl`(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) = Updater<ComposeUiNode>(composer).set(value, block)

    fun constructor_impl(composer: Composer) = composer

    fun <V> set_impl_2(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) = `set-impl`(composer, value, block)
}

/** The same steps under the other names the decompiled code gives them. */
typealias NodeSetup = NodePolicySetup

object NodeKeyHash {
    fun applyAndGetModifierSetter(companion: ComposeUiNode.Companion, composer: Composer, keyHash: Int, hashComposer: Composer) =
        NodeKeySetup.applyKeyHash(companion, composer, keyHash, hashComposer)
}

/** Sets a new layout node's measure policy and composition locals, as compiled layout code does first. */
object NodePolicySetup {
    fun applyPolicyAndLocals(companion: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, localsComposer: Composer, locals: CompositionLocalMap) {
        Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
    }
}

/** Sets a layout node's composite key hash (on insertion or when it changed); gives the modifier's setter that follows. */
object NodeKeySetup {
    fun applyKeyHash(companion: ComposeUiNode.Companion, composer: Composer, keyHash: Int, hashComposer: Composer): ComposeUiNode.(Modifier) -> Unit {
        if (hashComposer.inserting || hashComposer.rememberedValue() != keyHash) {
            hashComposer.updateRememberedValue(keyHash)
            composer.apply(keyHash, companion.SetCompositeKeyHash)
        }
        return companion.SetModifier
    }
}

/** The onboarding page's layer: it fades with the page's distance from the resting position (0 there, 1 a page away). */
class FloatCaptureLambda(private val offset: Float, @Suppress("UNUSED_PARAMETER") kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = 1f - abs(offset).coerceIn(0f, 1f)
    }
}
