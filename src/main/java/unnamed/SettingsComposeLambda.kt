/*
 * Packs six unrelated three-argument function bodies into one callable type, picking the body from
 * the kind byte fixed at construction and casting the three captured values to suit that body.
 * Kinds 0, 1 and 4 run Compose content: an API-keys settings body laid out with padding, a
 * labelled voice text field with a toggle flag, and a small circular clear button. Kinds 2 and 3,
 * and every kind above 4, hand their captured values and call arguments to libraryLambda together
 * with a class and a method name. The secondary constructor fixes the kind to 5, so an instance
 * built through it always reaches the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Memory
import androidx.compose.material.icons.rounded.RecordVoiceOver
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.data.ai.ModelCatalog
import com.my.amali.domain.entity.AiProfile
import com.my.amali.domain.entity.UserApiSettings
import com.my.amali.domain.entity.UserSettings
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

/**
 * Captured values are untyped, so a mismatch between the kind and the captured types only shows up
 * as a ClassCastException when invoke runs, not at construction.
 */
class SettingsComposeLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Stores mutableState as captured2 and state as captured3, the swapped order that the final
     * branch expects when it casts them back.
     */
    constructor(sizes: DragHandleSizes, state: State<*>, mutableState: MutableState<*>) :
        this(sizes, mutableState, state, 5)

    // Each kind is a separate lambda body; the captured values are read according to the kind.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val settings = captured1 as UserApiSettings
            val viewModel = captured2 as SettingsViewModel
            val state = captured3 as State<UserSettings>
            val values = p1 as PaddingValues
            val composer = p2 as Composer
            var intValue = p3 as Int
            // When the bits in mask 6 are clear, the flag says nothing yet about the padding, so
            // the composer is asked: starting from 0, the flag becomes 4 if values changed and 2
            // otherwise.
            if (intValue and 6 == 0) {
                intValue = intValue or if (composer.changed(values)) 4 else 2
            }
            // The first argument is true unless the masked flag equals 18. For example, 4 and 0x13
            // gives 0, so it is true, while 18 and 0x13 gives 18, so it is false and the low bit
            // goes to shouldExecute alone.
            if (composer.shouldExecute(intValue and 0x13 != 18, intValue and 1)) {
                (@Composable { ApiKeysSettingsBody(settings, viewModel, state, values) } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                // Skipping keeps the content already emitted for this group without running
                // ApiKeysSettingsBody again.
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val value = captured1 as String
            val onValueChange = captured2 as (String) -> Unit
            val state = captured3 as MutableState<Boolean>
            // Only p2 is used in this branch; p1 and p3 are ignored.
            val composer = p2 as Composer
            (@Composable {
            val label = stringResource(R.string.settings_api_voice_label)
            val placeholder = stringResource(R.string.settings_api_voice_placeholder)
            val booleanValue = state.value
            // Remembered without keys, so the same toggle survives recompositions. It reads and
            // writes state directly, so it never needs rebuilding to see the current value.
            val onToggle = remember<() -> Unit> {
                { state.value = !state.value }
            }
            // Keyed on onValueChange, so a new callback yields a new action instead of one still
            // bound to the old function.
            val onAction = remember(onValueChange) { CallbackAction(onValueChange, 0) }
            LabeledTextField(
                value,
                onValueChange,
                label,
                placeholder,
                booleanValue,
                onToggle,
                onAction,
                null,
            ) } as (Composer, Int) -> Unit)(composer, 0)
            Unit
        }
        2 -> {
            // captured1 and p2 are passed on without casts; only the channel, select instance,
            // throwable and context are checked here.
            val channel = captured2 as BufferedChannel<Any?>
            val instance = captured3 as SelectInstance<*>
            val e = p1 as Throwable
            val context = p3 as CoroutineContext
            libraryLambda(BufferedChannel::class.java, "onUndeliveredElementReceiveCancellationConstructor\$lambda\$57\$lambda\$56\$lambda\$55", captured1, channel, instance, e, p2, context)
        }
        // A mismatch in any of these six casts throws before libraryLambda is reached.
        3 -> libraryLambda(CarouselItemScopeImpl::class.java, "rememberMaskShape\$lambda\$1\$lambda\$0",
            captured1 as CarouselItemScopeImpl,
            captured2 as Shape,
            captured3 as Density,
            p1 as Path,
            p2 as Size,
            p3 as LayoutDirection,
        )
        4 -> {
            val onClear = captured1 as () -> Unit
            val manager = captured2 as FocusManager
            val description = captured3 as String
            (@Composable {
            // The clip comes before background and clickable, so both the fill and the press
            // feedback stay inside the 28 dp circle.
            val modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
            val theme = MaterialTheme
            val modifier1 = modifier.background(
                theme.colorScheme.onSurface.copy(alpha = 0.08f),
            )
            // The click action is remembered for each pair of onClear and manager, so
            // recomposition reuses it until either one changes.
            val modifier2 = modifier1.clickable(
                onClick = remember(onClear, manager) { FocusAction(onClear, manager, 21) },
            )
            // The description sits on the Box and the icon below passes null, so accessibility
            // services see one labelled button rather than a labelled icon inside it.
            val modifier3 = modifier2.semantics { contentDescription = description }
            Box(modifier = modifier3, contentAlignment = Alignment.Center) {
                val close: ImageVector = Icons.Rounded.Close
                Icon(
                    imageVector = close,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = theme.colorScheme.onSurfaceVariant,
                )
            }
            } as (Composer, Int) -> Unit)(p2 as Composer, 0)
            Unit
        }
        else -> libraryLambda("androidx.compose.material3.DragHandleKt", "VerticalDragHandle\$lambda\$13\$lambda\$12",
            captured1 as DragHandleSizes,
            captured3 as State<*>,
            captured2 as MutableState<*>,
            p1 as MeasureScope,
            p2 as Measurable,
            p3 as Constraints,
        )
    }
}
