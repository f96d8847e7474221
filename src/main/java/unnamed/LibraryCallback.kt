/*
 * Routes a three-argument call to a private body in a Compose or coroutines library class, picked
 * by `kind`, through `libraryLambda` and `LibraryLambdas.call`. The two captured values come first
 * and the call's `p1`–`p3` follow, in the order that body takes them. The secondary constructor
 * only swaps the order of the captured values. Any kind not listed falls to the text-field
 * tap-press body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.sync.MutexImpl

/** Three-argument callbacks that forward to library helpers; [kind] selects the helper. */
class LibraryCallback(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
) : (Any?, Any?, Any?) -> Any? {

    /** Takes the two captured values in reverse order; [flag] only tells this overload apart. */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Byte) : this(first, second, kind)

    /**
     * Each cast throws ClassCastException before any reflection if an argument has the wrong type.
     * The body is then found by name and argument count, searching up the superclasses. An
     * exception thrown inside it reaches the caller as its original cause.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind.toInt()) {
        // Cancellation handler of a buffered channel: `first` is the element callback, `p1` the
        // cause and `p3` the coroutine context.
        5 -> libraryLambda(BufferedChannel::class.java, "bindCancellationFun\$lambda\$89", first as (Any?) -> Any?, second, p1 as Throwable, p2, p3 as CoroutineContext)
        // Composable bodies such as this one take the `Composer` as `p2` and the Int change flags
        // as `p3`, so the caller must pass them in that order.
        6 -> libraryLambda("androidx.compose.foundation.contextmenu.ContextMenuUiKt", "ContextMenuColumnBuilder\$lambda\$0",
            first as (Any?) -> Any?,
            second as ContextMenuColors,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int,
        )
        8 -> libraryLambda("androidx.compose.foundation.IndicationKt", "indication\$lambda\$1", first as Indication, second as InteractionSource, p1 as Modifier, p2 as Composer, p3 as Int)
        // Same shape as kind 5, but the owner is the mutex and `first` is the mutex itself.
        9 -> libraryLambda(MutexImpl::class.java, "onSelectCancellationUnlockConstructor\$lambda\$1\$lambda\$0", first as MutexImpl, second, p1 as Throwable, p2, p3 as CoroutineContext)
        11 -> libraryLambda("androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt", "pointerInteropFilter\$lambda\$1",
            first as (Any?) -> Any?,
            second as RequestDisallowInterceptTouchEvent,
            p1 as Modifier,
            p2 as Composer,
            p3 as Int,
        )
        // Writes the search bar's shape outline into `p1` for the size and layout direction, using
        // the captured density and animation.
        12 -> libraryLambda("androidx.compose.material3.SearchBarKt", "SearchBarImpl_j1jLAyQ\$lambda\$35\$lambda\$34", first as Density, second as Animatable<*, *>, p1 as Path, p2 as Size, p3 as LayoutDirection)
        13 -> libraryLambda("androidx.compose.foundation.text.selection.SelectionMagnifierKt", "animatedSelectionMagnifier\$lambda\$0",
            first as () -> Any?,
            second as (Any?) -> Any?,
            p1 as Modifier,
            p2 as Composer,
            p3 as Int,
        )
        // Here `p3` must be an Int, not a `Composer`: this body works on a Spannable and a
        // SpanStyle, not on composition.
        14 -> libraryLambda("androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt", "setFontAttributes\$lambda\$2",
            first as Spannable,
            second as (Any?, Any?, Any?, Any?) -> Any?,
            p1 as SpanStyle,
            p2 as Int,
            p3 as Int,
        )
        // Kinds 15 and 16 call the same body name on different owner classes (scrollable and fixed
        // tab rows), so swapping the owners would run the other row's indicator layout.
        15 -> libraryLambda("androidx.compose.material3.TabRowKt\$ScrollableTabRowImpl\$1\$scope\$1\$1", "tabIndicatorLayout\$lambda\$0",
            first as (Any?, Any?, Any?, Any?) -> Any?,
            second,
            p1 as MeasureScope,
            p2 as Measurable,
            p3 as Constraints,
        )
        16 -> libraryLambda("androidx.compose.material3.TabRowKt\$TabRowImpl\$1\$scope\$1\$1", "tabIndicatorLayout\$lambda\$0",
            first as (Any?, Any?, Any?, Any?) -> Any?,
            second,
            p1 as MeasureScope,
            p2 as Measurable,
            p3 as Constraints,
        )
        else -> libraryLambda("androidx.compose.foundation.text.TextFieldPressGestureFilterKt", "tapPressTextFieldModifier\$lambda\$0",
            first as (Any?) -> Any?,
            second as MutableInteractionSource,
            p1 as Modifier,
            p2 as Composer,
            p3 as Int,
        )
    }
}
