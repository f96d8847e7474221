/*
 * Picks one of twenty private three-argument functions by the byte in LambdaDispatcher.variant and
 * passes the three untyped arguments through; any other byte goes to
 * WindowInsetsConnection_androidKt.b. Each target casts the arguments to the types it expects, so
 * a call with the wrong argument types throws ClassCastException before any work is done. Variants
 * 0, 1, 2 and 19 forward a MeasureScope, Measurable and Constraints to a measure function.
 * Variants 3 to 5 and 12 to 15 draw content from a scope, a Composer and a change-flag Int.
 * Variants 6 to 11 forward text field and context menu arguments, 16 forwards a drag callback, and
 * 17 and 18 forward change list operations. The file-wide Suppress lets Kotlin compile calls to
 * members that their libraries hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Three-argument function that runs one of several lambdas, selected by [variant]:
 * measure policies, text field decorations, change list operations and settings screen content.
 */
class LambdaDispatcher(@JvmField val variant: Byte) : ComposableFunction3 {

    // Composable lambdas are compiled to functions that also take the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? = when (variant) {
        // Variants 0, 1, 2, 16, 17, 18 and 19 return whatever their target returns, so the result
        // of invoke depends on the byte and is not always Unit.
        0.toByte() -> LambdaDispatcher0.invoke(o, o1, o2)
        1.toByte() -> LambdaDispatcher1.invoke(o, o1, o2)
        2.toByte() -> LambdaDispatcherBadge.invoke(o, o1, o2)
        // The typed lambda is cast to a plain three-parameter function so it can be called with
        // the untyped arguments. Its result is Unit, so invoke returns Unit for this variant and
        // for variants 4, 5 and 12 to 15.
        3.toByte() -> (LambdaDispatcher3 as (RowScope, Composer, Int) -> Unit)(o as RowScope, o1 as Composer, o2 as Int)
        // Variants 4 and 5 take the same LazyItemScope argument shape. Swapping the two bytes
        // would swap the pinned-apps title and the spacer in any list that uses them.
        4.toByte() -> (LambdaDispatcher4 as (LazyItemScope, Composer, Int) -> Unit)(o as LazyItemScope, o1 as Composer, o2 as Int)
        5.toByte() -> (LambdaDispatcher5 as (LazyItemScope, Composer, Int) -> Unit)(o as LazyItemScope, o1 as Composer, o2 as Int)
        6.toByte() -> LambdaDispatcher6.invoke(o, o1, o2)
        7.toByte() -> LambdaDispatcher7.invoke(o, o1, o2)
        8.toByte() -> LambdaDispatcher8.invoke(o, o1, o2)
        9.toByte() -> LambdaDispatcher9.invoke(o, o1, o2)
        10.toByte() -> LambdaDispatcher10.invoke(o, o1, o2)
        11.toByte() -> LambdaDispatcher11.invoke(o, o1, o2)
        12.toByte() -> (LambdaDispatcher12 as (ColumnScope, Composer, Int) -> Unit)(o as ColumnScope, o1 as Composer, o2 as Int)
        13.toByte() -> (LambdaDispatcher13 as (LazyItemScope, Composer, Int) -> Unit)(o as LazyItemScope, o1 as Composer, o2 as Int)
        // Variants 14 and 15 expect an AnimatedVisibilityScope. They can only be invoked from
        // content whose receiver is that scope, or the cast fails.
        14.toByte() -> (LambdaDispatcher14 as (AnimatedVisibilityScope, Composer, Int) -> Unit)(o as AnimatedVisibilityScope, o1 as Composer, o2 as Int)
        15.toByte() -> (LambdaDispatcher15 as (AnimatedVisibilityScope, Composer, Int) -> Unit)(o as AnimatedVisibilityScope, o1 as Composer, o2 as Int)
        16.toByte() -> LambdaDispatcher16.invoke(o, o1, o2)
        17.toByte() -> LambdaDispatcher17.invoke(o, o1, o2)
        18.toByte() -> LambdaDispatcher18.invoke(o, o1, o2)
        // Any byte not listed, including negative values and values above 19, falls to the else
        // branch below. That branch casts the first argument to Modifier.
        19.toByte() -> LambdaDispatcher19.invoke(o, o1, o2)
        else -> WindowInsetsConnection_androidKt.b(o as Modifier, o1 as Composer, o2 as Int)
    }
}

// --- Variants 0-5: measurement, badge, settings content ---

/** Measure policy from `AccessibilityUtilKt`. */
private val LambdaDispatcher0 = ComposableFunction3 { m, ms, c ->
    AccessibilityUtilKt.f(m as MeasureScope, ms as Measurable, c as Constraints)
}

/** Measure policy from `AccessibilityUtilKt`. */
private val LambdaDispatcher1 = ComposableFunction3 { m, ms, c ->
    AccessibilityUtilKt.d(m as MeasureScope, ms as Measurable, c as Constraints)
}

/** Badge measure policy. */
private val LambdaDispatcherBadge = ComposableFunction3 { m, ms, c ->
    BadgeKt.c(m as MeasureScope, ms as Measurable, c as Constraints)
}

/** API keys settings: activate button content with a check mark. */
private val LambdaDispatcher3: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Check,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(Dimens.spaceSmall))
    Text(stringResource(com.my.amali.R.string.settings_custom_activate))
}

/** App picker settings: pinned apps section title. */
private val LambdaDispatcher4: @Composable LazyItemScope.() -> Unit = {
    SettingsScaffold.sectionTitle(stringResource(com.my.amali.R.string.apps_pinned_title), null)
}

/** App picker settings: section spacer. */
private val LambdaDispatcher5: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Dimens.spaceSmall))
}

// --- Variants 6-11: text field decorations, context menu ---

private val LambdaDispatcher6 = ComposableFunction3 { content, composer, changed ->
    `ComposableSingletons$BasicTextFieldKt`.c(content as ComposableFunction2, composer as Composer, changed as Int)
}

/**
 * Variant 7 calls member d, while variant 8 calls a and variant 9 calls b. The letter order does
 * not follow the variant order, so keep this exact mapping when renumbering.
 */
private val LambdaDispatcher7 = ComposableFunction3 { content, composer, changed ->
    `ComposableSingletons$BasicTextFieldKt`.d(content as ComposableFunction2, composer as Composer, changed as Int)
}

/**
 * The content argument must already be a ComposableFunction2. Otherwise the cast throws before
 * BasicTextField code runs.
 */
private val LambdaDispatcher8 = ComposableFunction3 { content, composer, changed ->
    `ComposableSingletons$BasicTextFieldKt`.a(content as ComposableFunction2, composer as Composer, changed as Int)
}

/**
 * Unlike the decorations above, this one takes the same argument shape but goes to member b.
 */
private val LambdaDispatcher9 = ComposableFunction3 { content, composer, changed ->
    `ComposableSingletons$BasicTextFieldKt`.b(content as ComposableFunction2, composer as Composer, changed as Int)
}

/** Context menu content for the given colors. */
private val LambdaDispatcher10 = ComposableFunction3 { colors, composer, changed ->
    `ComposableSingletons$ContextMenuUiKt`.a(colors as ContextMenuColors, composer as Composer, changed as Int)
}

/**
 * This forwards to the CoreTextField singletons rather than the BasicTextField ones, with the same
 * content, Composer and flag cast as variants 6 to 9.
 */
private val LambdaDispatcher11 = ComposableFunction3 { content, composer, changed ->
    `ComposableSingletons$CoreTextFieldKt`.a(content as ComposableFunction2, composer as Composer, changed as Int)
}

// --- Variants 12-15 ---

/** Device control settings: Bluetooth permission rationale with a button to open the settings. */
private val LambdaDispatcher12: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(com.my.amali.R.string.permission_bluetooth_rationale),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(Dimens.spaceMedium))
    ActionButton(
        text = stringResource(com.my.amali.R.string.permission_open_settings),
        onClick = LocalContext.current.let { context -> remember(context) { { DeviceStatusMonitor(context).openAppDetailsSettings(context.packageName) } } },
        icon = Icons.AutoMirrored.Rounded.OpenInNew,
        modifier = Modifier.fillMaxWidth(),
        isPrimary = false,
    )
}

/** Language settings: bottom spacer. */
private val LambdaDispatcher13: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(96.dp))
}

/** Permission card: granted check mark. */
private val LambdaDispatcher14: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(26.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.Center,
    ) {
        // A 16 dp icon inside the 26 dp circle leaves 5 dp on each side. The onPrimary tint
        // contrasts with the primary fill. A null contentDescription gives accessibility services
        // no label for the mark.
        Icon(
            imageVector = Icons.Rounded.Check,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/** Settings row: selected check mark. */
private val LambdaDispatcher15: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(CardShapes.small))
            .background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.Center,
    ) {
        // A 15 dp icon inside the 24 dp box leaves 4.5 dp on each side. The corners come from
        // CardShapes.small instead of a full circle, which sets this mark apart from the
        // permission card one.
        Icon(
            imageVector = Icons.Rounded.Check,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

// --- Variants 16-19 ---

private val LambdaDispatcher16 = ComposableFunction3 { change, previous, offset ->
    DragGestureDetectorKt.p(change as PointerInputChange, previous as PointerInputChange, offset as Offset)
}

/**
 * This passes the link buffer TestOperation class and a member name to libraryLambda, together
 * with the applier, a SlotTableEditor and the RememberManager. The result is whatever
 * libraryLambda returns.
 */
private val LambdaDispatcher17 = ComposableFunction3 { applier, editor, rememberManager ->
    libraryLambda(Operation.TestOperation::class.java, "_init_\$lambda\$0", applier as Applier<*>, editor as SlotTableEditor, rememberManager as RememberManager)
}

/**
 * This is the gap buffer counterpart of variant 17 and takes a SlotWriter instead of a
 * SlotTableEditor. The fully qualified name is needed because the import binds Operation to the
 * link buffer package.
 */
private val LambdaDispatcher18 = ComposableFunction3 { applier, writer, rememberManager ->
    libraryLambda(androidx.compose.runtime.composer.gapbuffer.changelist.Operation.TestOperation::class.java, "_init_\$lambda\$0",
        applier as Applier<*>, writer as SlotWriter, rememberManager as RememberManager
    )
}

/** Slider measure policy. */
private val LambdaDispatcher19 = ComposableFunction3 { m, ms, c ->
    SliderDefaults.b(m as MeasureScope, ms as Measurable, c as Constraints)
}
