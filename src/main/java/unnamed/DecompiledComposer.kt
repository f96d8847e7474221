@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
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
