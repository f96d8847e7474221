/*
 * Routes single-argument calls by a numeric kind. ComposeFunctionRouter casts its argument to the
 * type that kind expects, then either forwards it to a library or app function or builds a value
 * itself. Kind 1 builds an animated content transition whose exit slides up through kind 0, while
 * SlideFunctionRouter slides the entering content up from below. Kind 13 fills a class descriptor
 * with elements whose descriptors come from UnitValue, each wrapped in JsonElementValue so it is
 * resolved only on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.my.amali.data.ai.GroqLLM
import com.my.amali.domain.entity.AppLanguage
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * One class stands in for many lambdas, and any kind not listed falls to the else branch. An
 * argument of the wrong type fails with ClassCastException.
 */
internal class ComposeFunctionRouter(private val kind: Byte) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        // This is the exit offset for kind 1, minus an eighth of the height, so content 400 px
        // tall ends 50 px above its place. Integer division truncates toward zero, so 100 gives
        // -12.
        0 -> -(p1 as Int) / 8
        1 -> {
            // The cast only checks the receiver type and none of its members are used. The enter
            // half runs 560 ms and the exit half 380 ms, both eased out cubic, so the old content
            // is gone before the new content settles.
            p1 as AnimatedContentTransitionScope<*>
            (fadeIn(
                tween(
                    560,
                    easing = EaseOutCubic
                )
            ) + slideInVertically(
                tween(
                    560,
                    easing = EaseOutCubic
                ),
                SlideFunctionRouter(29) as (Int) -> Int
            )).togetherWith(
                fadeOut(tween(380, easing = EaseOutCubic)) + slideOutVertically(
                    tween(
                        380,
                        easing = EaseOutCubic
                    ),
                    ComposeFunctionRouter(0) as (Int) -> Int
                )
            )
        }
        2 -> GroqLLM.handleText(p1 as String)
        // Kinds 2 to 12, 16, 18 to 22 and 24 to 26 pass the cast argument unchanged to the named
        // function and return its result.
        3 -> IconButtonKt.n(p1 as SemanticsPropertyReceiver)
        4 -> IconButtonKt.o(p1 as SemanticsPropertyReceiver)
        5 -> IconButtonKt.i(p1 as SemanticsPropertyReceiver)
        6 -> IconButtonKt.c(p1 as SemanticsPropertyReceiver)
        7 -> IconButtonKt.h(p1 as SemanticsPropertyReceiver)
        8 -> IconKt.g(p1 as ContentDrawScope)
        9 -> ImeEditCommand_androidKt.g(p1 as TextFieldBuffer)
        10 -> IndirectPointerInputEventSmoother.a(p1 as IndirectPointerInputChange)
        11 -> IndirectPointerInputEventSmoother.b(p1 as IndirectPointerInputChange)
        12 -> InspectableValueKt.a(p1 as InspectorInfo)
        13 -> {
            (p1 as ClassSerialDescriptorBuilder).apply {
                // The order of these calls fixes each element's index, from 0 for JsonPrimitive to
                // 4 for JsonArray.
                element(
                    "JsonPrimitive",
                    JsonElementValue(UnitValue(1))
                )
                element("JsonNull", JsonElementValue(UnitValue(2)))
                element(
                    "JsonLiteral",
                    JsonElementValue(UnitValue(3))
                )
                element("JsonObject", JsonElementValue(UnitValue(4)))
                element(
                    "JsonArray",
                    JsonElementValue(UnitValue(5))
                )
            }
            // The builder is filled in place, so Unit is the only result.
            Unit
        }
        // Builds one object entry as the key written by JsonEscaper.printQuoted, a colon, and then
        // the value's own string form.
        14 -> (p1 as Map.Entry<String, JsonElement>).let { entry ->
            StringBuilder().run {
                JsonEscaper.printQuoted(this, entry.key); append(':'); append(
                entry.value
            )
            }.toString()
        }
        // This is the enum constant's declared name, not a display label.
        15 -> (p1 as AppLanguage).name
        16 -> LayoutKt.c(p1 as LayoutNode)
        // Kinds 17, 23, 27 and 28 and the else branch pass a library class, a lambda name and the
        // cast argument to libraryLambda.
        17 -> libraryLambda(LazyGridIntervalContent::class.java, "stickyHeader\$lambda\$1", p1 as LazyGridItemSpanScope)
        18 -> LazyGridMeasureKt.c(p1 as Placeable.PlacementScope)
        19 -> LazyGridState.d(p1 as List<LazyGridItemInfo>)
        20 -> LazyGridStateKt.d(p1 as Int)
        21 -> LazyGridStateKt.b(p1 as Int)
        22 -> LazyListMeasureKt.c(p1 as Placeable.PlacementScope)
        23 -> libraryLambda(LazyListScope::class.java, "items\$lambda\$0", p1 as Int)
        24 -> LazyListState.a(p1 as List<LazyListItemInfo>)
        25 -> LazyStaggeredGridMeasureKt.b(p1 as Placeable.PlacementScope)
        26 -> LazyStaggeredGridState.b(p1 as List<LazyStaggeredGridItemInfo>)
        27 -> libraryLambda(LegacyTextFieldState::class.java, "onValueChangeOriginal\$lambda\$0", p1 as TextFieldValue)
        28 -> libraryLambda(LegacyTextInputMethodRequest::class.java, "onEditCommand\$lambda\$0", p1 as List<EditCommand>)
        else -> libraryLambda(LegacyTextInputMethodRequest::class.java, "onImeActionPerformed\$lambda\$0", p1 as ImeAction)
    }
}


/** The entering content's slide offset: an eighth of its height below, so it rises into place as kind 0's exit leaves upward. */
private class SlideFunctionRouter(@Suppress("UNUSED_PARAMETER") kind: Int) : (Int) -> Int {
    /**
     * The division truncates toward zero, so a height of 100 starts the content 12 px low.
     */
    override fun invoke(height: Int) = height / 8
}

// kotlinx.serialization's JsonElement descriptor as kind 13 builds it: one element per kind of JSON element, each
// descriptor taken only when first asked for (the library's defer), as the element serializers refer to each other.
private fun UnitValue(kind: Int): () -> SerialDescriptor = {
    when (kind) {
        1 -> JsonPrimitive.serializer().descriptor
        2 -> JsonNull.serializer().descriptor
        // JsonLiteral has no serializer here, so it is described as a string primitive under that
        // serial name.
        3 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        // Any kind other than 1 to 4 falls through to JsonArray.
        4 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}

/**
 * Each overridden member reads the deferred descriptor, which is built once on first access. The
 * default lazy mode is synchronized, so concurrent first reads still build it only once.
 */
private class JsonElementValue(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(deferred)
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
